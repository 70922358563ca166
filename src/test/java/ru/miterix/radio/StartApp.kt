/*
 * Uses the Robolectric test runner and Harness as a launcher. A run shows the app over the sample
 * data and saves a picture of the first root once the station list has loaded.
 */
package ru.miterix.radio

import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import javax.imageio.ImageIO

/**
 * Starts the app (not a test): `mvn -B test -Dtest=StartApp` serves the sample data, launches
 * MainActivity, waits for the station list and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() = Harness().use { harness ->
        harness.show(harness.launch().get()) {
            // Waiting for a station label makes the capture happen only after the served config
            // has been rendered.
            with(harness) { waitForText("○ Феникс Рок") }
            val file = File("target/screens/start.png").apply { parentFile.mkdirs() }
            ImageIO.write(onAllNodes(isRoot()).onFirst().captureToImage().toAwtImage(), "png", file)
            println("Screenshot: ${file.absolutePath}")
        }
    }
}
