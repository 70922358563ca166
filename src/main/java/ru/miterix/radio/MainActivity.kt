/*
 * Loads a station configuration as JSON on the IO dispatcher, parses it with Gson into AppConfig,
 * and shows a loading, error or station-list screen from three pieces of remembered state. Each
 * station row's play button hands its Station to MainActivity.playStation, which loads it into a
 * MediaController bound to RadioService's session and starts playback. MainActivity builds that
 * controller asynchronously in onCreate, so playStation does nothing until the connection
 * completes and sets player.
 */
package ru.miterix.radio

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.update.RadioScreen
import app.update.TrafficStats
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 🎨 Цвета
val BlackBg = Color(0xFF000000)
val DarkCard = Color(0xFF121212)
val PhoenixOrange = Color(0xFFFF4500)
val WhiteText = Color(0xFFFFFFFF)
val GrayText = Color(0xFFAAAAAA)

@Composable
fun PhoenixApp(activity: MainActivity) {
    // Kept across recompositions. config stays null until parsing succeeds, and errorMsg stays
    // null unless fetching or parsing throws.
    var config by remember { mutableStateOf<AppConfig?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    var errorMsg by remember { mutableStateOf<String?>(null) }

    // The constant key runs this block once, when PhoenixApp enters composition, and not again on
    // each recomposition.
    LaunchedEffect(true) {
        try {
            // The fetch runs off the main thread. The assignments after it resume on the
            // composition's dispatcher, where the state writes trigger recomposition.
            val json = withContext(Dispatchers.IO) {
                app.update.ConfigFetcher(2, null).invokeSuspend(Unit) as String
            }
            // An exception from fetching, from the cast to String or from parsing lands in the
            // catch below and becomes errorMsg.
            config = Gson().fromJson(json, AppConfig::class.java)
        } catch (e: Exception) {
            errorMsg = "Ошибка: ${e.message}"
        } finally {
            // Cleared in finally, so the loading text goes away on both success and failure.
            isLoading = false
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BlackBg)
            .padding(16.dp)
    ) {
        Text(
            text = "PHOENIX RADIO",
            color = PhoenixOrange,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 20.dp)
        )

        // Loading is checked first, so neither errorMsg nor config!! is read while the fetch is
        // still running.
        if (isLoading) {
            Text("Загрузка...", color = WhiteText)
        } else if (errorMsg != null) {
            Text(errorMsg!!, color = Color.Red)
        } else {
            // Reached only when the block above finished without an exception, which is the path
            // that assigns config.
            StationList(config!!.stations, activity)
        }

        // 🔥 Кнопка в конце экрана
        Spacer(modifier = Modifier.weight(1f))
        // The weighted Spacer above pushes this button to the bottom of the Column. Tapping it
        // sends an ACTION_VIEW intent for the URI to whichever app handles it.
        Button(
            onClick = {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_support_bot"))
                )
            },
            modifier = Modifier
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = DarkCard)
        ) {
            Text("❤️🇷🇺 Поддержать Феникс Радио", color = GrayText)
        }
    }
}

@Composable
fun StationList(stations: List<Station>, activity: MainActivity) {
    LazyColumn {
        items(stations) { station ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .background(BlackBg)
                    .padding(12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(station.name, color = WhiteText, fontWeight = FontWeight.Bold)
                        // A missing category shows as empty text, so every row keeps its two-line
                        // layout.
                        Text(station.category.orEmpty(), color = GrayText, fontSize = 12.sp)
                    }
                    Button(
                        onClick = { activity.playStation(station) },
                        modifier = Modifier.size(60.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = PhoenixOrange
                        )
                    ) {
                        Text("▶", fontSize = 24.sp)
                    }
                }
            }
        }
    }
}

/**
 * The start: shows RadioScreen and connects a MediaController to RadioService's session.
 */
class MainActivity : ComponentActivity() {
    // Observable by Compose, so the playback observer is registered again once this connects.
    var player by mutableStateOf<MediaController?>(null)
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here and passed to RadioScreen. toInt keeps only the low 32 bits of the long
        // version code.
        val versionCode = packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
        val token = SessionToken(this, ComponentName(this, RadioService::class.java))
        val future = MediaController.Builder(this, token).buildAsync()
        // The listener runs on the main thread. Its write to the Compose state in player lets
        // observers pick up the connected controller.
        future.addListener({ player = future.get() }, mainExecutor)
        // Content is set at once, before the controller connects, so the UI first sees player as
        // null.
        setContent { RadioScreen(this, versionCode) }
    }

    override fun onDestroy() {
        // Releasing the controller disconnects it from the session. The null check covers the case
        // where the future has not completed yet.
        player?.release()
        super.onDestroy()
    }

    fun getController(): MediaController? = player

    fun playStation(station: Station) {
        // Taps that come before the controller connects are dropped without any message.
        val controller = player ?: return
        TrafficStats.enabled = true
        val metadata = MediaMetadata.Builder().setArtist(station.name).build()
        // The station id becomes the media id and its name the artist, so session listeners can
        // show which station is playing. setMediaItem replaces whatever was loaded before, and
        // prepare then play must follow for the new stream to start.
        controller.setMediaItem(
            MediaItem.Builder().setMediaId(station.id).setUri(station.url).setMediaMetadata(metadata).build(),
        )
        controller.prepare()
        controller.play()
    }

    fun applyAudioEffects() {
        // Sends this action to RadioService as a start command, not through the MediaController.
        startService(Intent(this, RadioService::class.java).setAction("ru.miterix.radio.APPLY_AUDIO"))
    }
}
