// Stand-in for Media3's PlaybackException (served only by Google's repository).
package androidx.media3.common

class PlaybackException(message: String?, cause: Throwable?) : Exception(message, cause)
