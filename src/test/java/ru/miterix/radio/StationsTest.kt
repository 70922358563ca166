/*
 * Checks how the station list copes with the config download. A good app/config.json is stored in
 * prefs as config_json. The stored list is shown again when a later download is missing or lists
 * no stations. With neither a download nor a stored copy, an error dialog offers retry and exit.
 */
package ru.miterix.radio

import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StationsTest {
    private fun Harness.prefs() = app.getSharedPreferences("phoenix_radio", Context.MODE_PRIVATE)

    private fun File.config() = File(this, "app/config.json")

    @Test
    fun theDownloadIsStoredAndShownAgainWhenTheNextOneFailsOrHasNoStations() = Harness().use { h ->
        h.show(h.launch().get()) { with(h) { waitForText("○ Феникс Рок") } }
        assertNotNull(h.prefs().getString("config_json", null))
        for (reply in listOf(null, """{"stations": []}""")) {
            // null deletes the served file so the download fails, while the other reply has no
            // stations. Both times the stored list must still show.
            if (reply == null) h.root.config().delete() else h.root.config().writeText(reply)
            h.show(h.launch().get()) { with(h) { waitForText("○ Феникс Рок") } }
        }
    }

    @Test
    fun withNeitherTheErrorDialogRetriesAndExits() = Harness({ it.config().renameTo(File(it, "config.saved")) }).use { h ->
        val activity = h.launch().get()
        h.show(activity) {
            with(h) {
                waitForText("Ошибка")
                // Restoring the file before Обновить lets the retry succeed and closes the error.
                File(h.root, "config.saved").renameTo(h.root.config())
                onNodeWithText("Обновить").performClick()
                waitForText("○ Феникс Рок")
                onNodeWithText("Ошибка").assertDoesNotExist()
            }
        }
        h.root.config().delete()
        // Clearing the prefs as well leaves no stored list, so the next launch shows the error
        // again.
        h.prefs().edit().clear().commit()
        val second = h.launch().get()
        h.show(second) {
            with(h) {
                waitForText("Ошибка")
                onNodeWithText("Выйти").performClick()
            }
        }
        assertTrue(second.isFinishing)
    }
}
