/*
 * Tests rules of the app.update helpers directly rather than through screens. These are traffic
 * counting with its throttled daily save, the Icecast status title lookup, when mobile data counts
 * as restricted, and rejecting a bad cached config. TrafficStats is shared static state, so the
 * traffic test resets it by hand. The title test needs Harness only for its server and https
 * redirect.
 */
package ru.miterix.radio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import app.update.IcecastTitleFetcher
import app.update.TrafficStats
import app.update.TrafficTransferListener
import app.update.formatMegabytes
import app.update.isMobileDataRestricted
import app.update.loadCachedConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("phoenix_radio", Context.MODE_PRIVATE)

    @Test
    fun trafficCountsPositiveNetworkReadsAndSavesTodayAtMostEveryTenSeconds() {
        // Resets lastSaveTime and sets the totals so that values left by earlier tests do not
        // change the counts below.
        TrafficStats.appContext = app
        TrafficStats.lastSaveTime = 0
        TrafficStats.sessionBytes.value = 0L
        TrafficStats.dailyBytes.value = 1_000L
        val listener = TrafficTransferListener()
        val source = DefaultHttpDataSource.Factory().createDataSource()
        val spec = DataSpec(Uri.parse("https://radio.example/live"))
        // Moving the looper clock 11 seconds past lastSaveTime 0 makes the next counted read due
        // for a save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        listener.onBytesTransferred(source, spec, false, 500)
        // Neither a read with isNetwork false nor a network read of 0 bytes counts, so the session
        // stays at 0.
        listener.onBytesTransferred(source, spec, true, 0)
        assertEquals(0L, TrafficStats.getSessionBytes())
        listener.onBytesTransferred(source, spec, true, 500)
        assertEquals(500L, TrafficStats.getSessionBytes())
        // 500 counted bytes make the session 500 and today 1000 + 500 = 1500, which is saved at
        // once.
        assertEquals(1_500L, prefs.getLong(TrafficStats.dailyPrefsKey(), -1))
        listener.onBytesTransferred(source, spec, true, 500)
        // Another 500 within ten seconds is counted but not saved, so prefs still hold 1500.
        assertEquals(1_500L, prefs.getLong(TrafficStats.dailyPrefsKey(), -1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_001))
        listener.onBytesTransferred(source, spec, true, 500)
        // After 10001 ms the next read saves again: 1000 + 3 × 500 = 2500.
        assertEquals(2_500L, prefs.getLong(TrafficStats.dailyPrefsKey(), -1))
        assertEquals("0.0 МБ", 2_500L.formatMegabytes())
        // formatMegabytes divides by 1048576 and shows one decimal. So 2500 bytes shows 0.0, and
        // 1572864 = 1.5 × 1048576 shows 1.5.
        assertEquals("1.5 МБ", 1_572_864L.formatMegabytes())
    }

    @Test
    fun theIcecastTitleIsNullForAnUnservedMountOrNoMount() = Harness().use { h ->
        assertEquals("Джазовая тема", IcecastTitleFetcher("https://radio.example/jazz/")())
        assertNull(IcecastTitleFetcher("https://radio.example/rock")())
        assertNull(IcecastTitleFetcher("https://radio.example/")())
        assertNull(IcecastTitleFetcher("not a url")())
    }

    @Test
    fun onlyACellularNetworkWithoutWifiIsRestrictedAndOnlyWithWifiOnly() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        fun network(vararg transports: Int) = shadowOf(manager).setNetworkCapabilities(
            manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { caps -> transports.forEach { shadowOf(caps).addTransportType(it) } },
        )
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Cellular without Wi-Fi is restricted only while wifi_only is true.
        assertTrue(isMobileDataRestricted(app, mutableStateOf(true)))
        assertFalse(isMobileDataRestricted(app, mutableStateOf(false)))
        network(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI)
        // With a Wi-Fi transport present as well, even wifi_only does not restrict.
        assertFalse(isMobileDataRestricted(app, mutableStateOf(true)))
    }

    @Test
    fun aCachedConfigWithoutStationsOrUnreadableIsAnError() {
        // An empty stations array and unparsable JSON must both set error and leave config null.
        // The cached text is the assert message, so a failure names its case.
        for (cached in listOf("""{"stations": []}""", "{not json")) {
            prefs.edit().putString("config_json", cached).commit()
            val config = mutableStateOf<AppConfig?>(null)
            val error = mutableStateOf(false)
            loadCachedConfig(prefs, config, mutableStateOf(false), error)
            assertTrue(cached, error.value)
            assertNull(config.value)
        }
    }
}
