// Stand-in for Media3's Metadata (served only by Google's repository): the entries a stream carried.
package androidx.media3.common

class Metadata(vararg entries: Entry) {
    interface Entry

    private val entries = entries.toList()

    fun length() = entries.size

    fun get(index: Int) = entries[index]
}
