/*
 * Counts down a sleep deadline once per second and publishes the whole minutes left. When time
 * runs out, it sets TrafficStats.enabled to false, pauses the activity's controller and clears
 * both states.
 */
package app.update

import androidx.compose.runtime.MutableState
import androidx.media3.session.MediaController
import kotlinx.coroutines.delay
import ru.miterix.radio.MainActivity

suspend fun SleepTimer(
    activity: MainActivity,
    deadlineState: MutableState<Long?>,
    minutesState: MutableState<Int>,
) {
    // The deadline is read only once, so later changes to deadlineState are not picked up by this
    // loop.
    val endTime = deadlineState.value ?: return
    while (true) {
        val remaining = endTime - System.currentTimeMillis()
        if (remaining <= 0) {
            // Timer expired: clear the playback flag and pause the player
            TrafficStats.enabled = false
            val controller: MediaController? = activity.getController()
            controller?.pause()
            deadlineState.value = null
            minutesState.value = 0
            break
        }
        // Rounds up: 60_001 ms gives 2 and 1 ms gives 1, so 0 appears only on expiry.
        val minutes = ((remaining + 59_999) / 60_000).toInt()
        minutesState.value = minutes
        delay(1_000)
    }
}
