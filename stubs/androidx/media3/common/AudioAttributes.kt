// Stand-in for Media3's AudioAttributes and C (served only by Google's repository).
package androidx.media3.common

class AudioAttributes private constructor(val usage: Int, val contentType: Int) {
    /**
     * Builder lacks Media3's flags, capture-policy and spatialization setters.
     */
    class Builder {
        private var usage = C.USAGE_MEDIA
        private var contentType = 0

        fun setUsage(usage: Int) = apply { this.usage = usage }

        fun setContentType(contentType: Int) = apply { this.contentType = contentType }

        fun build() = AudioAttributes(usage, contentType)
    }
}

object C {
    const val USAGE_MEDIA = android.media.AudioAttributes.USAGE_MEDIA
    const val AUDIO_CONTENT_TYPE_MUSIC = android.media.AudioAttributes.CONTENT_TYPE_MUSIC
}
