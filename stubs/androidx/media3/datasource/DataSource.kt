// Stand-in for Media3's DataSource, DataSpec and TransferListener (served only by Google's repository).
package androidx.media3.datasource

import android.net.Uri

interface DataSource {
    fun interface Factory {
        fun createDataSource(): DataSource
    }

    val responseHeaders: Map<String, List<String>>

    // Returns the length, or -1 when it is unknown.
    fun open(dataSpec: DataSpec): Long

    // Returns -1 at the end of the input.
    fun read(buffer: ByteArray, offset: Int, length: Int): Int

    fun close()
}

class DataSpec(val uri: Uri, val httpRequestHeaders: Map<String, String> = emptyMap())

interface TransferListener {
    fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean)

    fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean)

    fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int)

    fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean)
}
