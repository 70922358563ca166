package app.update

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import ru.miterix.radio.RadioService

class DelayedPlayback(private val service: RadioService, private val player: ExoPlayer) {
    suspend operator fun invoke() {
        // Linear backoff: retry 3 waits 6000 ms, and zero retries starts at once.
        delay(service.retryCount * 2000L)
        // Playback may have been turned off during the wait.
        if (!MetadataPoller.isEnabled) return
        try {
            player.prepare()
            player.play()
        } catch (_: Exception) {
            RadioService.announceStall(service)
        }
    }
}
