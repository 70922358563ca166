/*
 * Runs the app's pieces together under Robolectric for the tests. The constructor copies
 * stubs/data into a temporary root and lets prepare change it. It then mounts two streams, sends
 * https traffic to the local server and creates RadioService. launch builds MainActivity, and show
 * renders its content in Compose's desktop test host. waitForText, tap and await call idle on
 * every poll, so main-looper work and started intents move on while a test waits. close stops the
 * service, then the server, then deletes the root.
 */
package ru.miterix.radio

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.v2.runDesktopComposeUiTest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.nio.file.Files

/**
 * The host's part under Robolectric: the stand-in server at the hosts the app names, RadioService
 * created for the activity's binding and given the intents started at it, and the activity's
 * Compose content shown with Compose's desktop test host.
 */
class Harness(prepare: (File) -> Unit = {}) : AutoCloseable {
    // Each Harness works on its own copy, so a test may edit, delete or rename files under root
    // without affecting other tests.
    val root: File = Files.createTempDirectory("standin").toFile().also { File("stubs/data").copyRecursively(it) }
    val server = StandInServer(root)
    val app = RuntimeEnvironment.getApplication()
    lateinit var service: RadioService
        private set

    init {
        // prepare runs before the mounts and the host redirect, so changes made to root are in
        // place before the app's first request.
        prepare(root)
        server.mount("/live", "Первая песня")
        // /jazz sends no ICY titles, so its title can only come from the status poll that
        // PlaybackTest exercises.
        server.mount("/jazz", "Джазовая тема", icy = false)
        pointHostsAt(server.port)
        startService()
    }

    // A new RadioService, as after the process was started again.
    fun startService(): RadioService {
        // Replacing the field makes idle and close act on the newest service.
        service = Robolectric.buildService(RadioService::class.java).create().get()
        // Binding from the activity then gets this service's binder instead of a new service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioService::class.java), service.onBind(Intent()))
        return service
    }

    fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    // Runs what is due on the main looper and hands started intents to the service.
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started intent, because a handled intent may start another. The looper is
        // idled again afterwards for work those intents posted.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            service.onStartCommand(intent, 0, 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // content!! throws if the launched activity has not set its content.
    fun show(activity: MainActivity, block: ComposeUiTest.() -> Unit) = runDesktopComposeUiTest(480, 1000) {
        setContent { activity.content!!() }
        block()
    }

    fun ComposeUiTest.waitForText(text: String, substring: Boolean = false) =
        await(text) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    fun ComposeUiTest.tap(text: String) {
        waitForText(text)
        onNodeWithText(text).performClick()
    }

    fun ComposeUiTest.await(what: String, condition: () -> Boolean) {
        try {
            // On timeout the AssertionError carries the printed semantics tree of the first root,
            // which shows what was on screen instead.
            waitUntil(timeoutMillis = 10_000) {
                idle()
                condition()
            }
        } catch (e: Throwable) {
            throw AssertionError("Timed out waiting for $what on\n" + onAllNodes(isRoot()).onFirst().printToString(), e)
        }
    }

    override fun close() {
        // The service is destroyed before the server closes, so it does not lose its server while
        // still running.
        service.onDestroy()
        server.close()
        root.deleteRecursively()
    }

    private class LocalHandler : URLStreamHandler() {
        override fun openConnection(url: URL): URLConnection {
            val port = System.getProperty(PORT) ?: error("no stand-in server")
            // Only hosts ending in .example are redirected; any other https host fails with
            // IOException, so no test reaches a real network.
            if (!url.host.endsWith(".example")) throw java.io.IOException("No network for ${url.host}")
            // The scheme becomes http and the host localhost, while URL.file keeps the path and
            // query.
            return URL("http", "localhost", port.toInt(), url.file).openConnection()
        }
    }

    companion object {
        private const val PORT = "standin.port"

        // https at the hosts the app names goes to the stand-in server on this machine.
        fun pointHostsAt(port: Int) {
            // URL.setURLStreamHandlerFactory may be set only once per JVM, so the port property
            // also marks it as installed. Later harnesses only update the port.
            if (System.getProperty(PORT) == null) URL.setURLStreamHandlerFactory { if (it == "https") LocalHandler() else null }
            System.setProperty(PORT, "$port")
        }
    }
}
