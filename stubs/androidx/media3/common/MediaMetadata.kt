// Stand-in for Media3's MediaMetadata (served only by Google's repository).
package androidx.media3.common

class MediaMetadata private constructor(
    val title: CharSequence?,
    val artist: CharSequence?,
    val albumTitle: CharSequence?,
) {
    /**
     * Holds just title, artist and album; Media3's builder has many more.
     */
    class Builder {
        private var title: CharSequence? = null
        private var artist: CharSequence? = null
        private var albumTitle: CharSequence? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setArtist(artist: CharSequence?) = apply { this.artist = artist }

        fun setAlbumTitle(albumTitle: CharSequence?) = apply { this.albumTitle = albumTitle }

        fun build() = MediaMetadata(title, artist, albumTitle)
    }
}
