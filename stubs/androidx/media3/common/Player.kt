// Stand-in for Media3's Player (served only by Google's repository): the members this app calls.
package androidx.media3.common

interface Player {
    interface Listener {
        fun onPlaybackStateChanged(playbackState: Int) {}

        fun onMetadata(metadata: Metadata) {}

        fun onPlayerError(error: PlaybackException) {}

        // Called after each group of changes above, with the player they happened on.
        fun onEvents(player: Player, events: Events) {}
    }

    class Events internal constructor()

    val isPlaying: Boolean
    val playbackState: Int
    val playerError: PlaybackException?
    val currentMediaItem: MediaItem?
    val currentMediaItemIndex: Int
    val mediaItemCount: Int

    fun getMediaItemAt(index: Int): MediaItem

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun setMediaItem(mediaItem: MediaItem)

    fun replaceMediaItem(index: Int, mediaItem: MediaItem)

    fun prepare()

    fun play()

    fun pause()

    fun seekToPreviousMediaItem()

    fun seekToNextMediaItem()

    fun release()

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}
