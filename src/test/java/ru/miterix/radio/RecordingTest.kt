package ru.miterix.radio

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.update.TrafficStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    @Test
    fun theTopBarMenuRecordsTheStreamIntoAFile() = Harness().use { h ->
        h.show(h.launch().get()) {
            with(h) {
                tap("○ Феникс Эфир")
                waitForText("Первая песня")
                onNodeWithText("○").performClick()
                onNodeWithText("Включить").performClick()
                waitForText("Идёт запись эфира, трафик за сессию: ", substring = true)
                val file = File(TrafficStats.dailyKey)
                await("recorded bytes") { file.length() > 3 * 4096 }
                onNodeWithText("●").performClick()
                onNodeWithText("Выключить").performClick()
                waitForText("Запись сохранена: ${file.name}")
                assertTrue(file.name.matches(Regex("radio_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d\\.mp3")))
                assertEquals(File(h.app.getExternalFilesDir(null), "records"), file.parentFile)
                val bytes = file.readBytes()
                assertTrue(bytes.withIndex().all { (i, b) -> b == (i % 251).toByte() })
                assertTrue(onAllNodesWithText("Идёт запись", substring = true).fetchSemanticsNodes().isEmpty())
            }
        }
    }
}
