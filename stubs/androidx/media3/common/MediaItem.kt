// Stand-in for Media3's MediaItem (served only by Google's repository).
package androidx.media3.common

import android.net.Uri

class MediaItem private constructor(
    val mediaId: String,
    val localConfiguration: LocalConfiguration?,
    val mediaMetadata: MediaMetadata,
) {
    class LocalConfiguration internal constructor(val uri: Uri)

    fun buildUpon() = Builder().setMediaId(mediaId).setUri(localConfiguration?.uri).setMediaMetadata(mediaMetadata)

    class Builder {
        private var mediaId = ""
        private var uri: Uri? = null
        private var metadata = MediaMetadata.Builder().build()

        fun setMediaId(mediaId: String) = apply { this.mediaId = mediaId }

        /**
         * Takes no null, unlike Media3, where a null string clears the URI.
         */
        fun setUri(uri: String) = setUri(Uri.parse(uri))

        fun setUri(uri: Uri?) = apply { this.uri = uri }

        fun setMediaMetadata(mediaMetadata: MediaMetadata) = apply { metadata = mediaMetadata }

        fun build() = MediaItem(mediaId, uri?.let { LocalConfiguration(it) }, metadata)
    }
}
