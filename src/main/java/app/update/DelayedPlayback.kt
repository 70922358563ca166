/*
 * Waits for a delay that grows with the service's announce count, then restarts the player unless
 * TrafficStats.enabled is false.
 */
package app.update

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import ru.miterix.radio.RadioService

class DelayedPlayback(private val service: RadioService, private val player: ExoPlayer) {
    suspend operator fun invoke() {
        // Linear backoff: the third counted stall waits 6000 ms.
        delay(service.announceCount * 2000L)
        if (!TrafficStats.enabled) return
        try {
            player.prepare()
            player.play()
        } catch (_: Exception) {
            // A playback error is reported to the service instead of being thrown.
            service.announceStall()
        }
    }
}
