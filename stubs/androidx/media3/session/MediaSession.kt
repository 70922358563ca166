// Stand-in for Media3's MediaSession (served only by Google's repository): holds the player that
// controllers reach.
package androidx.media3.session

import android.app.PendingIntent
import android.content.Context
import androidx.media3.common.Player

class MediaSession private constructor(val player: Player) {
    class Builder(private val context: Context, private val player: Player) {
        // The activity that the system's player controls open: the device's part.
        fun setSessionActivity(pendingIntent: PendingIntent) = this

        fun build() = MediaSession(player)
    }

    /**
     * Media3's names the controller's package and uid; this holds nothing.
     */
    class ControllerInfo internal constructor()

    var isReleased = false
        private set

    fun release() {
        isReleased = true
    }
}
