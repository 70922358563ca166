/*
 * Drives playback from end to end through Harness. Each test launches MainActivity, taps a station
 * by its "○" label and checks the screen, the server's request log, prefs, TextToSpeech and
 * TrafficStats. Some tests call onDestroy and startService to check what outlives a new service.
 */
package ru.miterix.radio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.update.TrafficStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Uses the same prefs file that the app reads and writes.
     */
    private fun Harness.prefs() = app.getSharedPreferences("phoenix_radio", Context.MODE_PRIVATE)

    @Test
    fun tappingAStationPlaysItAndIsRememberedAfterARestart() = Harness().use { h ->
        h.show(h.launch().get()) {
            with(h) {
                tap("○ Феникс Джаз")
                // The connecting label comes before the selected "●" marker, so it is awaited
                // first.
                waitUntil { onAllNodesWithText("Подключение: Феникс Джаз").fetchSemanticsNodes().isNotEmpty() }
                waitForText("● Феникс Джаз")
                onNodeWithText("Феникс Джаз").assertExists()
                onNodeWithText("Определяем, что играет").assertExists()
            }
        }
        // The chosen station's id is saved, and its mount was really requested from the server.
        assertEquals("phoenix-jazz", h.prefs().getString("last_station_id", null))
        assertTrue("/jazz" in h.server.requests)
        h.service.onDestroy()
        h.startService()
        // After a new service and activity, the station saved in prefs is shown as the chosen one.
        h.show(h.launch().get()) { with(h) { waitForText("Выбрана: Феникс Джаз") } }
    }

    @Test
    fun wifiOnlyOnACellularNetworkWarnsYetPlaysAndExitFinishes() = Harness().use { h ->
        h.prefs().edit().putBoolean("wifi_only", true).commit()
        val manager = h.app.getSystemService(ConnectivityManager::class.java)!!
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The active network gets only a cellular transport, which is the case that counts as
        // restricted.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, cellular)
        val activity = h.launch().get()
        h.show(activity) {
            with(h) {
                tap("○ Феникс Джаз")
                waitForText("Режим экономии трафика")
                // After the warning the station still becomes selected, so the warning does not
                // block playback.
                waitForText("● Феникс Джаз")
                onNodeWithText("Выйти").performClick()
            }
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun icyTitlesReachTheScreen() = Harness().use { h ->
        h.show(h.launch().get()) {
            with(h) {
                tap("○ Феникс Эфир")
                waitForText("Первая песня")
                // Changing the mount's title while it plays must reach the screen without another
                // tap.
                h.server.mount("/live", "Вторая песня")
                waitForText("Вторая песня")
                onNodeWithText("Феникс Эфир").assertExists()
            }
        }
    }

    @Test
    fun theIcecastStatusTitleArrivesThroughThePoll() = Harness().use { h ->
        h.show(h.launch().get()) {
            with(h) {
                tap("○ Феникс Джаз")
                waitForText("Определяем, что играет")
                await("the polled title") {
                    // Each poll moves the main looper's clock 15 seconds ahead, so scheduled poll
                    // work comes due without real waiting.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
                    onAllNodesWithText("Джазовая тема").fetchSemanticsNodes().isNotEmpty()
                }
            }
        }
        assertTrue("/icecast-status.json" in h.server.requests)
    }

    @Test
    fun trafficIsCountedShownAndTodaysTotalOutlivesTheService() = Harness().use { h ->
        h.show(h.launch().get()) {
            with(h) {
                tap("○ Феникс Эфир")
                await("traffic") {
                    onAllNodesWithText("Трафик за сессию:", substring = true).fetchSemanticsNodes().isNotEmpty()
                }
                onNodeWithText("Трафик за сессию: ", substring = true).assertExists()
            }
        }
        assertTrue(TrafficStats.getSessionBytes() > 0)
        h.service.onDestroy()
        // The 300 ms wait gives the shutdown time to store today's total before prefs are read.
        Thread.sleep(300)
        val saved = h.prefs().getLong(TrafficStats.dailyPrefsKey(), -1)
        assertTrue(saved > 0)
        h.startService()
        // A new service loads today's total back from prefs but starts the session count at zero.
        assertEquals(saved, TrafficStats.dailyBytes.value)
        assertEquals(0L, TrafficStats.getSessionBytes())
    }

    @Test
    fun aStallIsAnnouncedOnceRetriedWithBackoffAtMostFiveTimesAndReadyResetsTheCount() = Harness().use { h ->
        h.show(h.launch().get()) {
            with(h) {
                tap("○ Феникс Эфир")
                waitForText("Первая песня")
                // Unmounting stalls the live stream. Exactly one spoken stream_stalled
                // announcement must follow.
                h.server.unmount("/live")
                waitForText("Переподключение")
                val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
                assertEquals(listOf(h.app.getString(R.string.stream_stalled)), tts.spokenTextList)
                h.server.mount("/live", "Снова в эфире")
                await("the retry") {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    onAllNodesWithText("Снова в эфире").fetchSemanticsNodes().isNotEmpty()
                }
                onNodeWithText("Феникс Эфир").assertExists()
                // A successful reconnect resets the service's announceCount to 0.
                assertEquals(0, h.service.announceCount)

                h.server.unmount("/live")
                await("five retries") {
                    // Each poll moves the clock 2 seconds ahead, so growing backoff delays can
                    // pass until the error text shows.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                    onAllNodesWithText("Ошибка воспроизведения", substring = true).fetchSemanticsNodes().isNotEmpty()
                }
                // 1 + 1 + 5 counts the first connection, the reconnect that played again, and the
                // five failed retries before the error.
                assertEquals(1 + 1 + 5, h.server.requests.count { it == "/live" })
                // The second stall adds one more announcement, so each stall is announced only
                // once.
                assertEquals(2, tts.spokenTextList.size)
            }
        }
    }
}
