/*
 * Checks recording the live stream to a file from the top bar menu. A helper opens the menu and
 * turns recording on. The tests then read TrafficStats.recordingPath to find the file. Each
 * recorded byte is expected to equal its offset from the recording's start, modulo 251, so the
 * content can be checked byte by byte.
 */
package ru.miterix.radio

import android.os.Looper
import androidx.compose.ui.test.ComposeUiTest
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    // The top bar's menu shows "○" while nothing records; "Включить" starts a recording.
    private fun ComposeUiTest.startRecording(h: Harness) = with(h) {
        onNodeWithText("○").performClick()
        onNodeWithText("Включить").performClick()
        waitForText("Идёт запись эфира, трафик за сессию: ", substring = true)
    }

    @Test
    fun theTopBarMenuRecordsTheStreamIntoAFile() = Harness().use { h ->
        h.show(h.launch().get()) {
            with(h) {
                tap("○ Феникс Эфир")
                waitForText("Первая песня")
                startRecording(h)
                val file = File(TrafficStats.recordingPath)
                // Waits for more than 12288 bytes, that is three 4096-byte blocks, before
                // stopping.
                await("recorded bytes") { file.length() > 3 * 4096 }
                onNodeWithText("●").performClick()
                onNodeWithText("Выключить").performClick()
                waitForText("Запись сохранена: ${file.name}")
                // The name carries the date, hour and minute, as in radio_yyyy-MM-dd_HH-mm.mp3.
                assertTrue(file.name.matches(Regex("radio_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d\\.mp3")))
                // Recordings go to a records folder in the app's external files dir.
                assertEquals(File(h.app.getExternalFilesDir(null), "records"), file.parentFile)
                val bytes = file.readBytes()
                // Byte i must be i % 251; for example, byte 251 is 0 again and byte 300 is 49.
                assertTrue(bytes.withIndex().all { (i, b) -> b == (i % 251).toByte() })
                assertTrue(onAllNodesWithText("Идёт запись", substring = true).fetchSemanticsNodes().isEmpty())
            }
        }
    }

    @Test
    fun aRecordingThatEndedByItselfCanBeStartedAgainWithoutLosingTheFirst() = Harness().use { h ->
        h.show(h.launch().get()) {
            with(h) {
                tap("○ Феникс Эфир")
                waitForText("Первая песня")
                startRecording(h)
                h.server.unmount("/live")
                // Unmounting ends the download, and recording stops by itself without the menu.
                await("the download's end") { !TrafficStats.isRecording() }
                val file = File(TrafficStats.recordingPath)
                val first = file.readBytes()
                h.server.mount("/live", "Снова в эфире")
                await("the retry") {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    onAllNodesWithText("Снова в эфире").fetchSemanticsNodes().isNotEmpty()
                }
                startRecording(h)
                // Started in the same minute, the second recording follows the first in its file.
                val again = File(TrafficStats.recordingPath)
                // If the new path is the same file, new bytes start after the first recording. For
                // example, a first recording of 20000 bytes puts the second one's byte 0 at index
                // 20000; otherwise it starts at 0.
                val offset = if (again == file) first.size else 0
                await("the second recording") { again.length() > offset }
                val bytes = again.readBytes()
                // The first recording's bytes must still lead the file unchanged.
                assertTrue(file.readBytes().copyOf(first.size) contentEquals first)
                // The second recording's pattern restarts at offset, as if it were a fresh file.
                assertTrue((offset until bytes.size).all { bytes[it] == ((it - offset) % 251).toByte() })
            }
        }
    }
}
