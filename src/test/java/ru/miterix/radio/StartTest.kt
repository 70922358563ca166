/*
 * Checks the first screen after launch. Once the served station list shows, the title, the ready
 * status, the stations and the changelog entry must all be present.
 */
package ru.miterix.radio

import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun opensOnTheStationList() = Harness().use { harness ->
        val activity = harness.launch().get()
        harness.show(activity) {
            with(harness) { waitForText("○ Феникс Джаз") }
            onNodeWithText("Phoenix Radio").assertExists()
            onNodeWithText("Готов к работе").assertExists()
            onNodeWithText("○ Феникс Эфир").assertExists()
            onNodeWithText("Что нового").assertExists()
        }
    }
}
