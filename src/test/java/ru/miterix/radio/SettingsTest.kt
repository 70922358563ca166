/*
 * Checks the settings screen while a station plays. The switches are saved to prefs under
 * sound_loudness, sound_bass and wifi_only. The first two make RadioService create its
 * LoudnessEnhancer and BassBoost, and switching them off releases these again. The effects are
 * private fields of the service, so a helper reads them through reflection.
 */
package ru.miterix.radio

import android.content.Context
import android.media.audiofx.BassBoost
import android.media.audiofx.LoudnessEnhancer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    // The service keeps its effects to itself.
    private fun <T> Harness.effect(name: String): T? =
        RadioService::class.java.getDeclaredField(name).apply { isAccessible = true }.get(service) as T?

    @Test
    fun theSwitchesPersistAndApplyTheAudioEffects() = Harness().use { h ->
        val prefs = h.app.getSharedPreferences("phoenix_radio", Context.MODE_PRIVATE)
        h.show(h.launch().get()) {
            with(h) {
                tap("○ Феникс Эфир")
                waitForText("Первая песня")
                onNodeWithText("Параметры").performClick()
                waitForText("Трафик за сегодня: ", substring = true)
                // While a station plays, exactly two nodes show the session traffic at once.
                onAllNodesWithText("Трафик за сессию: ", substring = true).assertCountEquals(2)
                onNodeWithText("Выравнивание громкости").performClick()
                onNodeWithText("Усиление баса").performClick()
                onNodeWithText("Только по Wi-Fi").performClick()
                // The effects appear only after the switches are handled, so the test waits for
                // them.
                await("the effects") { h.effect<BassBoost>("bassBoost") != null }
                val loudness = h.effect<LoudnessEnhancer>("loudnessEnhancer")!!
                val bass = h.effect<BassBoost>("bassBoost")!!
                // Loudness gain is 600 (LoudnessEnhancer counts millibels), and bass strength is
                // 60 on BassBoost's 0 to 1000 scale.
                assertEquals(600f, loudness.targetGain)
                assertTrue(loudness.enabled)
                assertEquals(60.toShort(), bass.roundedStrength)
                assertTrue(bass.enabled)
                for (key in listOf("sound_loudness", "sound_bass", "wifi_only")) assertTrue(key, prefs.getBoolean(key, false))

                onNodeWithText("Выравнивание громкости").performClick()
                onNodeWithText("Усиление баса").performClick()
                // Switching both off must set both fields back to null.
                await("the effects' release") { h.effect<LoudnessEnhancer>("loudnessEnhancer") == null && h.effect<BassBoost>("bassBoost") == null }
                assertEquals(false, prefs.getBoolean("sound_bass", true))
            }
        }
    }
}
