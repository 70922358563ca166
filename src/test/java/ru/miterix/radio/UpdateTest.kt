/*
 * Tests the in-app update flow. The server publishes app/version.json and an APK built for each
 * test. The app must download a newer version, check its package, version and signer, and then
 * offer the installer. Robolectric's package manager reads no archive, so host registers the
 * installed signer and the PackageInfo that the download path should report. The tests cover the
 * full flow, the cases that offer nothing, and DownloadUpdate called directly for its progress and
 * failure result.
 */
package ru.miterix.radio

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Environment
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.update.DownloadUpdate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.KeyStore

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    /**
     * Certificates by key alias, filled by buildApk and read by host. host throws if its alias was
     * never built.
     */
    private val signer = mutableMapOf<String, Signature>()

    // A signed APK of this package, made with aapt and the JDK's keytool and jarsigner.
    private fun buildApk(dir: File, versionCode: Int, alias: String): File {
        dir.mkdirs()
        File(dir, "AndroidManifest.xml").writeText(
            """<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="ru.miterix.radio"
            android:versionCode="$versionCode" android:versionName="4.2.2"><application /></manifest>""",
        )
        // Each tool must exit 0 or the test fails. Output is discarded, so a failing step shows
        // only through its exit code.
        fun run(vararg command: String) = assertEquals(0, ProcessBuilder(*command).directory(dir).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor())
        // aapt links the manifest against the framework resources at that path.
        run("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "phoenix.apk")
        // A fresh RSA key pair for each alias in a PKCS12 store, so different aliases give
        // different signers.
        run("keytool", "-genkeypair", "-keystore", "$alias.p12", "-storepass", "secret", "-alias", alias, "-dname", "CN=$alias", "-keyalg", "RSA", "-validity", "2")
        run("jarsigner", "-keystore", "$alias.p12", "-storepass", "secret", "phoenix.apk", alias)
        val keys = KeyStore.getInstance("PKCS12").apply { File(dir, "$alias.p12").inputStream().use { load(it, "secret".toCharArray()) } }
        // The certificate's encoded bytes become the Signature compared against the installed
        // app's.
        signer[alias] = Signature(keys.getCertificate(alias).encoded)
        return File(dir, "phoenix.apk")
    }

    /**
     * The url points at a .example host, which Harness sends to the server's app/phoenix.apk.
     */
    private fun publish(root: File, versionCode: Int, alias: String = "phoenix") {
        File(root, "app/version.json").writeText(
            """{"versionCode": $versionCode, "versionName": "4.2.2", "url": "https://updates.example/app/phoenix.apk"}""",
        )
        buildApk(File(root, "build"), versionCode, alias).copyTo(File(root, "app/phoenix.apk"))
    }

    // The host's part: the installed app's signer, and what the package manager (which reads no
    // archive under Robolectric) finds in the downloaded file: the built APK's package, version and signer.
    private fun Harness.host(versionCode: Int, alias: String) {
        val packages = shadowOf(app.packageManager)
        // The installed app is always signed by phoenix, whatever alias signed the download.
        packages.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(signer.getValue("phoenix"))
        // The archive info is keyed by this path, so it must match where the app saves the
        // download.
        val download = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "phoenix-update.apk")
        packages.setPackageArchiveInfo(
            download.path,
            PackageInfo().apply {
                packageName = app.packageName
                longVersionCode = versionCode.toLong()
                signatures = arrayOf(signer.getValue(alias))
            },
        )
    }

    @Test
    fun aNewerVersionIsDownloadedCheckedAndOpensTheInstaller() = Harness({ publish(it, 422) }).use { h ->
        h.host(422, "phoenix")
        h.show(h.launch().get()) {
            with(h) {
                waitForText("Доступна новая версия 4.2.2.")
                // Позже closes the dialog, but the download still completes, as the byte check
                // below shows.
                onNodeWithText("Позже").performClick()
                await("the dialog to close") { onAllNodesWithText("Обновление").fetchSemanticsNodes().isEmpty() }
            }
        }
        val download = File(h.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "phoenix-update.apk")
        assertArrayEquals(File(h.root, "app/phoenix.apk").readBytes(), download.readBytes())
        val activity = h.launch().get()
        h.show(activity) {
            with(h) {
                // The next launch offers the APK already downloaded. The request count at the end
                // shows it is not fetched again.
                waitForText("Перейти к загрузке обновления?")
                onNodeWithText("Перейти").performClick()
                await("the installer") { shadowOf(activity).peekNextStartedActivity() != null }
            }
        }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The data URI is the provider authority followed by the download's canonical path.
        assertEquals("content://ru.miterix.radio.provider" + download.canonicalPath, intent.data.toString())
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(1, h.server.requests.count { it == "/app/phoenix.apk" })
    }

    @Test
    fun theSameVersionOrAnotherSignerOffersNothing() {
        // 421 equals the installed build, so nothing is fetched. 422 signed by another key is
        // fetched but fails the signer check.
        for ((versionCode, alias) in listOf(421 to "phoenix", 422 to "stranger")) {
            // Building own with phoenix gives signer the phoenix entry that host needs, even when
            // the published APK uses another alias.
            Harness({ publish(it, versionCode, alias); buildApk(File(it, "own"), 421, "phoenix") }).use { h ->
                h.host(versionCode, alias)
                h.show(h.launch().get()) {
                    with(h) {
                        await("the update check") { "/app/version.json" in h.server.requests }
                        val download = File(h.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "phoenix-update.apk")
                        // Only the newer version is downloaded, so the test waits for its full
                        // length before checking.
                        if (versionCode != 421) await("the download") { download.length() == File(h.root, "app/phoenix.apk").length() }
                        // Ten rounds of a 50 ms sleep, idle and Compose idle give any dialog time
                        // to appear before the check that none did.
                        repeat(10) { Thread.sleep(50); h.idle(); waitForIdle() }
                        // The APK is requested exactly when the version is newer.
                        assertEquals(versionCode != 421, "/app/phoenix.apk" in h.server.requests)
                        assertTrue(onAllNodesWithText("Обновление").fetchSemanticsNodes().isEmpty())
                    }
                }
            }
        }
    }

    @Test
    fun theDownloadReportsWholePercentsAndChecksTheFile() = Harness({ publish(it, 422) }).use { h ->
        h.host(422, "phoenix")
        val percents = mutableListOf<Int>()
        val info = UpdateInfo(422, "https://updates.example/app/phoenix.apk", versionName = "4.2.2")
        assertEquals(true, DownloadUpdate(h.app, info, { percents.add(it) }, null).invokeSuspend(Unit))
        assertEquals(100, percents.last())
        // sorted().distinct() equals the list only if no value repeats or goes back. For example,
        // [10, 50, 100] passes, but [10, 10, 100] fails.
        assertEquals(percents.sorted().distinct(), percents)
        val missing = info.copy(url = "https://updates.example/app/missing.apk")
        // A missing file on the server gives false rather than an exception.
        assertEquals(false, DownloadUpdate(h.app, missing, { }, null).invokeSuspend(Unit))
    }
}
