/*
 * Covers the changelog and about screens reached from the main screen. The changelog test removes
 * its sources one by one. It starts with the server's app/changelog.json, which is kept in prefs
 * as changelog_json. It then deletes the file, so the kept copy must be shown, and then the copy,
 * leaving only the failure text. The about test checks the build line, the share intent and both
 * ways back.
 */
package ru.miterix.radio

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Test
    fun theChangelogComesFromTheServerThenItsCopyElseTheFailureText() = Harness().use { h ->
        val prefs = h.app.getSharedPreferences("phoenix_radio", Context.MODE_PRIVATE)
        val activity = h.launch().get()
        h.show(activity) {
            with(h) {
                waitForText("○ Феникс Эфир")
                onNodeWithText("Что нового").performClick()
                waitForText("Версия 4.2.1")
                onNodeWithText("Установлена сборка 421").assertExists()
                onNodeWithText("Запись эфира в файл").assertExists()
                onNodeWithText("Версия 4.1").assertExists()
                // Loading from the server also keeps the JSON in prefs for later.
                assertNotNull(prefs.getString("changelog_json", null))
                onNodeWithText("Назад").performClick()
                waitForText("Phoenix Radio")

                // Deleting the served file makes the next load fail, so the kept copy must give
                // the same versions.
                File(h.root, "app/changelog.json").delete()
                onNodeWithText("Что нового").performClick()
                waitForText("Версия 4.2.1")
                // The system back leaves the screen just as the Назад button does.
                activity.onBackPressed()
                waitForText("Phoenix Radio")

                // With neither the served file nor a kept copy, the failure text appears.
                prefs.edit().remove("changelog_json").commit()
                onNodeWithText("Что нового").performClick()
                waitForText("Не удалось загрузить список изменений. Проверьте интернет и попробуйте позже.")
            }
        }
    }

    @Test
    fun aboutShowsTheBuildSharesTheLinkAndGoesBack() = Harness().use { h ->
        val activity = h.launch().get()
        h.show(activity) {
            with(h) {
                waitForText("○ Феникс Эфир")
                onNodeWithText("О программе").performClick()
                waitForText("Версия 4.2.1 (сборка 421)")
                onNodeWithText("Phoenix Radio Android Client").assertExists()
                onNodeWithText("Поделиться").performClick()
                // Поделиться starts an ACTION_VIEW activity for the link, read from the shadow
                // activity.
                val share = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, share.action)
                assertEquals("https://t.me/sample_bot", share.dataString)
                onNodeWithText("Назад").performClick()
                waitForText("Phoenix Radio")
                onNodeWithText("О программе").performClick()
                waitForText("О ПРОГРАММЕ")
                activity.onBackPressed()
                waitForText("Phoenix Radio")
                // Back from a screen returns to the main screen and does not finish the activity.
                assertEquals(false, activity.isFinishing)
            }
        }
    }
}
