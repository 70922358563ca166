// Stand-in for Media3's ExoPlayer (served only by Google's repository). It really fetches the current
// item through the media source factory's data sources on a loader thread (asking for ICY metadata),
// goes through buffering, ready, ended and idle-with-error, and hands ICY titles to listeners as
// Metadata holding an IcyInfo. Listeners hear it on the looper it was built on. It decodes and plays
// no sound: that is the device's part.
package androidx.media3.exoplayer

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.metadata.icy.IcyInfo
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class ExoPlayer private constructor(context: Context, private val mediaSourceFactory: MediaSource.Factory) : Player {
    class Builder(private val context: Context) {
        private lateinit var mediaSourceFactory: MediaSource.Factory

        fun setMediaSourceFactory(factory: MediaSource.Factory) = apply { mediaSourceFactory = factory }

        /**
         * Media3 falls back to a default media source factory; here build throws unless
         * setMediaSourceFactory came first.
         */
        fun build() = ExoPlayer(context, mediaSourceFactory)
    }

    /**
     * Unlike Media3, nothing here checks that calls come on this looper.
     */
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<Player.Listener>()
    private val items = ArrayList<MediaItem>()
    private var playWhenReady = false
    private var loading: DataSource? = null
    @Volatile private var generation = 0
    val audioSessionId = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).generateAudioSessionId()

    override var playbackState = Player.STATE_IDLE
        private set
    override var playerError: PlaybackException? = null
        private set
    override var currentMediaItemIndex = 0
        private set
    override val isPlaying get() = playWhenReady && playbackState == Player.STATE_READY
    override val currentMediaItem get() = items.getOrNull(currentMediaItemIndex)
    override val mediaItemCount get() = items.size

    override fun getMediaItemAt(index: Int) = items[index]

    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    // Audio focus and unplugged headphones are the device's part: nothing is played here.
    fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {}

    fun setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean) {}

    override fun setMediaItem(mediaItem: MediaItem) {
        items.clear()
        items.add(mediaItem)
        seekTo(0)
    }

    // An item with the same URI only changes its metadata; another one is loaded anew.
    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        val sameUri = items[index].localConfiguration?.uri == mediaItem.localConfiguration?.uri
        items[index] = mediaItem
        if (index == currentMediaItemIndex && !sameUri) seekTo(index) else notify { }
    }

    override fun seekToPreviousMediaItem() {
        if (currentMediaItemIndex > 0) seekTo(currentMediaItemIndex - 1)
    }

    override fun seekToNextMediaItem() {
        if (currentMediaItemIndex < items.size - 1) seekTo(currentMediaItemIndex + 1)
    }

    override fun prepare() {
        if (playbackState != Player.STATE_IDLE) return
        playerError = null
        load()
    }

    override fun play() = setPlayWhenReady(true)

    override fun pause() = setPlayWhenReady(false)

    override fun release() {
        stopLoading()
        listeners.clear()
        playbackState = Player.STATE_IDLE
    }

    private fun setPlayWhenReady(value: Boolean) {
        if (playWhenReady == value) return
        playWhenReady = value
        notify { }
    }

    private fun seekTo(index: Int) {
        currentMediaItemIndex = index
        if (playbackState == Player.STATE_IDLE) notify { } else load()
    }

    private fun load() {
        stopLoading()
        val uri = currentMediaItem?.localConfiguration?.uri ?: return setState(Player.STATE_ENDED)
        val source = mediaSourceFactory.dataSourceFactory.createDataSource()
        val current = generation
        loading = source
        setState(Player.STATE_BUFFERING)
        thread(isDaemon = true, name = "ExoPlayer:Loader") {
            try {
                source.open(DataSpec(uri, mapOf("Icy-MetaData" to "1")))
                val metaInt = source.responseHeaders["icy-metaint"]?.firstOrNull()?.toIntOrNull() ?: 0
                val icy = IcyReader(metaInt)
                val buffer = ByteArray(8_192)
                var read = source.read(buffer, 0, buffer.size)
                // Ready at the first bytes read, while Media3 waits until its load control has
                // buffered enough.
                if (read > 0) post(current) { setState(Player.STATE_READY) }
                while (read > 0 && current == generation) {
                    icy.feed(buffer, read) { title -> post(current) { notify { it.onMetadata(Metadata(IcyInfo(title))) } } }
                    read = source.read(buffer, 0, buffer.size)
                }
                post(current) { setState(Player.STATE_ENDED) }
            } catch (e: Exception) {
                // Media3 retries many failed loads and gives each error a code; here the first
                // exception fails the player.
                post(current) { fail(PlaybackException("Source error", e)) }
            } finally {
                source.close()
            }
        }
    }

    private fun stopLoading() {
        generation++
        loading?.close()
        loading = null
    }

    // Runs on the player's looper unless a newer load or a stop came first.
    private fun post(loadGeneration: Int, action: () -> Unit) {
        handler.post { if (loadGeneration == generation) action() }
    }

    private fun fail(error: PlaybackException) {
        stopLoading()
        playerError = error
        playbackState = Player.STATE_IDLE
        notify {
            it.onPlayerError(error)
            it.onPlaybackStateChanged(Player.STATE_IDLE)
        }
    }

    private fun setState(state: Int) {
        if (state == playbackState) return
        playbackState = state
        notify { it.onPlaybackStateChanged(state) }
    }

    private fun notify(event: (Player.Listener) -> Unit) {
        listeners.forEach(event)
        // Player.Events is empty here, while Media3's tells onEvents which changes happened; a
        // listener must read the player again.
        listeners.forEach { it.onEvents(this, Player.Events()) }
    }

    // Takes the StreamTitle out of the metadata block that follows every metaInt bytes of audio.
    private class IcyReader(private val metaInt: Int) {
        private var audioLeft = metaInt
        private var metaLeft = -1
        private val block = ByteArrayOutputStream()

        fun feed(buffer: ByteArray, length: Int, onTitle: (String?) -> Unit) {
            if (metaInt <= 0) return
            for (i in 0 until length) {
                val byte = buffer[i].toInt() and 0xFF
                when {
                    audioLeft > 0 -> audioLeft--
                    metaLeft < 0 -> metaLeft = byte * 16
                    else -> {
                        block.write(byte)
                        metaLeft--
                    }
                }
                if (metaLeft == 0) {
                    // Media3 retries as ISO-8859-1 when the block is not valid UTF-8; here such
                    // bytes become replacement characters.
                    if (block.size() > 0) onTitle(TITLE.find(block.toString(Charsets.UTF_8))?.groupValues?.get(1))
                    block.reset()
                    audioLeft = metaInt
                    metaLeft = -1
                }
            }
        }
    }

    private companion object {
        val TITLE = Regex("StreamTitle='(.*?)';")
    }
}
