package app.update

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Player
import app.ui.actions.ActionProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.miterix.radio.AppConfig
import ru.miterix.radio.ChangelogEntry
import ru.miterix.radio.MainActivity
import ru.miterix.radio.Station
import ru.miterix.radio.UpdateInfo
import java.util.Locale

val Black = Color(0xFF000000)
val DarkSurface = Color(0xFF121212)
val Accent = Color(0xFFFF4500)
val White = Color(0xFFFFFFFF)
val Gray = Color(0xFFB0B0B0)
val DarkGray = Color(0xFF333333)

@Composable
fun AboutScreen(
    onBack: () -> Unit,
    versionCode: Int,
) {
    // BackHandler catches system back and closes this page through onBack instead of leaving the
    // activity. RadioScreen's callback only clears showAbout, so the main screen comes back with
    // its state intact.
    BackHandler(enabled = true) { onBack() }
    val context = LocalContext.current
    // Background is applied before padding, so the black fills the edges. verticalScroll comes
    // last, so the content scrolls inside the 20dp inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Black)
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text("О ПРОГРАММЕ", color = Accent, fontSize = 24.sp, fontWeight = FontWeight.Bold)

        Spacer(Modifier.height(20.dp))

        Text("Phoenix Radio Android Client", color = White)
        // Only versionCode comes from the caller. The version name here is a literal, so the two
        // have to be updated separately.
        Text("Версия 4.2.1 (сборка $versionCode)", color = Accent)
        Text("Лёгкий, приватный, минималистичный", color = Gray)

        Spacer(Modifier.height(20.dp))

        // These release notes are fixed text. They are not taken from the changelog that
        // ChangelogSection downloads.
        Text("Что нового в 4.2.1", color = Accent, fontWeight = FontWeight.Bold)
        Text("Исправлено: открывается список изменений", color = Gray, fontSize = 13.sp)
        Text("Переподключение к станции при обрыве связи", color = Gray, fontSize = 13.sp)
        Text("Помнит последнюю станцию и подставляет её при запуске", color = Gray, fontSize = 13.sp)
        Text("Запись эфира в файл", color = Gray, fontSize = 13.sp)
        Text("Выравнивание громкости и усиление баса", color = Gray, fontSize = 13.sp)
        Text("Счётчик трафика и режим «только по Wi-Fi»", color = Gray, fontSize = 13.sp)
        Text("Прогресс скачивания обновления", color = Gray, fontSize = 13.sp)
        Text("Отдельная кнопка со списком изменений", color = Gray, fontSize = 13.sp)

        Spacer(Modifier.height(14.dp))

        Text("Что нового было в 4.1", color = Accent, fontWeight = FontWeight.Bold)
        Text("Видно, что играет: трек в приложении, в шторке и на экране блокировки", color = Gray, fontSize = 13.sp)
        Text("Список станций сохраняется в памяти и работает без связи", color = Gray, fontSize = 13.sp)
        Text("Корректная работа с наушниками и звонками", color = Gray, fontSize = 13.sp)
        Text("Улучшения для программ экранного доступа", color = Gray, fontSize = 13.sp)

        Spacer(Modifier.height(20.dp))

        Text("Библиотеки:", color = Accent, fontWeight = FontWeight.Bold)
        Text("Androidx Media3 (ExoPlayer)", color = Gray, fontSize = 12.sp)
        Text("Jetpack Compose", color = Gray, fontSize = 12.sp)
        Text("Gson (Google)", color = Gray, fontSize = 12.sp)

        Spacer(Modifier.height(30.dp))

        // The ActionProvider instance itself is passed as the click callback, so it must be a ()
        // -> Unit. A new instance is built with the constant and the context on every
        // recomposition.
        Button(
            onClick = ActionProvider(2, context),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = DarkSurface),
        ) {
            Text("Поделиться")
        }

        Spacer(Modifier.height(10.dp))

        // This uses the same callback as system back, so both ways of leaving the page behave the
        // same.
        Button(
            onClick = onBack,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        ) {
            Text("Назад")
        }
    }
}

@Composable
fun ChangelogSection(
    onBack: () -> Unit,
    versionCode: Int,
) {
    // RadioScreen removes this composable when showChangelog is cleared. The remembered states
    // below are then dropped, so every visit starts again from the loading state.
    BackHandler(enabled = true) { onBack() }
    val context = LocalContext.current
    val changelog = remember { mutableStateOf<List<ChangelogEntry>>(emptyList()) }
    val changelogLoading = remember { mutableStateOf(true) }
    val changelogFailed = remember { mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once each time the section enters composition. The loader object
    // gets the context and all three states and is invoked at once. The branches below only react
    // to the values it leaves in those states.
    LaunchedEffect(Unit) {
        ChangelogLoader(context, changelog, changelogFailed, changelogLoading)()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Black)
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text("ЧТО НОВОГО", color = Accent, fontSize = 24.sp, fontWeight = FontWeight.Bold)

        Spacer(Modifier.height(12.dp))

        Text(
            "Установлена сборка $versionCode",
            color = Gray,
            fontSize = 13.sp,
        )

        Spacer(Modifier.height(16.dp))

        // The order of the branches matters. Loading wins over any list that is already filled.
        // The failed flag is only looked at when loading is false and the list is empty. For
        // example, loading=false, an empty list and failed=false gives "Список изменений пуст."
        when {
            changelogLoading.value -> Text("Загрузка списка изменений…", color = Gray)
            changelog.value.isNotEmpty() -> {
                // Entries are shown in list order. Each one gets a bold header from versionName,
                // then one gray line per note, then a 14dp gap.
                changelog.value.forEach { entry ->
                    Text("Версия ${entry.versionName}", color = Accent, fontWeight = FontWeight.Bold)
                    entry.notes.forEach { note ->
                        Text(note, color = Gray, fontSize = 13.sp)
                    }
                    Spacer(Modifier.height(14.dp))
                }
            }
            else -> Text(
                text = if (changelogFailed.value) {
                    "Не удалось загрузить список изменений. Проверьте интернет и попробуйте позже."
                } else {
                    "Список изменений пуст."
                },
                color = Gray,
            )
        }

        Spacer(Modifier.height(20.dp))

        Button(
            onClick = onBack,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        ) {
            Text("Назад")
        }
    }
}

@Composable
fun RadioScreen(
    activity: MainActivity,
    versionCode: Int,
) {
    // config stays null until fetchConfig or the cache fills it. configLoading starts as true, so
    // the first frame shows the loading text rather than "Станции недоступны".
    val config = remember { mutableStateOf<AppConfig?>(null) }
    val configLoading = remember { mutableStateOf(true) }
    val configError = remember { mutableStateOf(false) }
    val updateReply = remember { mutableStateOf<UpdateInfo?>(null) }
    val showUpdateDialog = remember { mutableStateOf(false) }
    val updateDownloading = remember { mutableStateOf(false) }
    val showMobileWarning = remember { mutableStateOf(false) }
    val showAbout = remember { mutableStateOf(false) }
    val mediaTitle = remember { mutableStateOf("") }
    val mediaSubtitle = remember { mutableStateOf("") }
    val usingCache = remember { mutableStateOf(false) }
    val playingStationId = remember { mutableStateOf<String?>(null) }
    val isPlaying = remember { mutableStateOf(false) }
    val isConnecting = remember { mutableStateOf(false) }
    val playbackError = remember { mutableStateOf(false) }
    // A null timerDeadline means no sleep timer is set. While it is non-null, timerLeft is shown
    // as a bare number under the status lines.
    val timerDeadline = remember { mutableStateOf<Long?>(null) }
    val timerLeft = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The private "phoenix_radio" file holds the keys wifi_only, sound_loudness, sound_bass,
    // last_station_id and config_json, all of which are used in this file.
    val prefs = remember { context.getSharedPreferences("phoenix_radio", Context.MODE_PRIVATE) }
    // Each preference is read only once, on the first composition. After that the state is what
    // the UI uses, and the dialog callbacks write every change back to prefs.
    val wifiOnly = remember { mutableStateOf(prefs.getBoolean("wifi_only", false)) }
    val soundBoost = remember { mutableStateOf(prefs.getBoolean("sound_loudness", false)) }
    val soundBass = remember { mutableStateOf(prefs.getBoolean("sound_bass", false)) }
    val showTrafficDialog = remember { mutableStateOf(false) }
    val showChangelog = remember { mutableStateOf(false) }
    // -1 means no known percentage. The update dialog shows a percentage only when this is 0 or
    // more while updateDownloading is true.
    val downloadProgress = remember { mutableStateOf(-1) }
    val recordingStatus = remember { mutableStateOf("") }
    // Restoring the last id lets the previously chosen station be highlighted, and named as
    // "Выбрана: …", before anything plays.
    val lastStationId = remember { mutableStateOf<String?>(prefs.getString("last_station_id", null)) }
    // With the key Unit, this runs once each time RadioScreen enters composition, not on
    // recompositions. The effect below launches its own coroutine, so the config download and the
    // update lookup run side by side.
    LaunchedEffect(Unit) {
        fetchConfig(prefs, configLoading, configError, config, usingCache)
    }
    LaunchedEffect(Unit) {
        UpdateInfoLoader(versionCode, updateReply)
    }
    // The key is the reply's versionCode. The effect is cancelled and started again when it
    // changes, including the step from null to the first reply. It does not restart for a new
    // reply that carries the same versionCode.
    LaunchedEffect(updateReply.value?.versionCode) {
        UpdatePreloader(context, updateReply, showUpdateDialog, updateDownloading, downloadProgress)
    }
    // The key is the player instance. When it changes, the old effect's onDispose removes its
    // listener before observePlayback attaches to the new controller.
    DisposableEffect(activity.player) {
        observePlayback(
            activity,
            isPlaying,
            isConnecting,
            playbackError,
            playingStationId,
            config,
            mediaTitle,
            mediaSubtitle,
        )
    }
    // This restarts on every deadline change, including a reset to null, so SleepTimer always sees
    // the current deadline.
    LaunchedEffect(timerDeadline.value) {
        SleepTimer(activity, timerDeadline, timerLeft)
    }
    // The effects declared above stay in composition during these early returns. Config loading,
    // update checks, playback observing and the sleep timer therefore keep running while About or
    // the changelog is shown.
    if (showAbout.value) {
        AboutScreen(onBack = { showAbout.value = false }, versionCode = versionCode)
        return
    }
    if (showChangelog.value) {
        ChangelogSection(onBack = { showChangelog.value = false }, versionCode = versionCode)
        return
    }
    // This effect is declared after the early returns, so it only runs while the main screen is
    // shown. It restarts after coming back from About or the changelog, and whenever the value of
    // TrafficStats.isRecording() read here changes.
    LaunchedEffect(TrafficStats.isRecording()) {
        // recordingStatus is handed to SaveStatusReporter. Whatever text ends up in it is shown
        // under the traffic line.
        SaveStatusReporter(recordingStatus, null).invokeSuspend(Unit)
    }
    // The traffic strings are built when this composes, so the figures shown only change when
    // something triggers a recomposition while the dialog is open.
    if (showTrafficDialog.value) {
        TrafficDialog(
            wifiOnly = wifiOnly.value,
            soundBoost = soundBoost.value,
            soundBass = soundBass.value,
            sessionText = "Трафик за сессию: " + TrafficStats.getSessionBytes().formatMegabytes(),
            dailyText = "Трафик за сегодня: " + TrafficStats.dailyBytes.value.formatMegabytes(),
            onWifiOnlyChange = {
                wifiOnly.value = it
                prefs.edit().putBoolean("wifi_only", it).apply()
            },
            onSoundBoostChange = {
                soundBoost.value = it
                prefs.edit().putBoolean("sound_loudness", it).apply()
                activity.applyAudioEffects()
            },
            onSoundBassChange = {
                soundBass.value = it
                prefs.edit().putBoolean("sound_bass", it).apply()
                activity.applyAudioEffects()
            },
            onClose = { showTrafficDialog.value = false },
        )
    }
    // With no config yet, or a failed load, this is an empty list. The station list below then
    // shows the loading or the unavailable text.
    val stations = config.value?.stations ?: emptyList()
    // If there is no saved id, or the saved id is no longer in the config, this is empty. The
    // status then falls through to "Готов к работе".
    val selectedName = stations.firstOrNull { it.id == lastStationId.value }?.name ?: ""
    // The priority is: error, reconnecting, connecting, track title, selected station, ready. For
    // example, buffering with the title "Rock" shows "Подключение: Rock", while an error shows the
    // error text even if a title is known.
    val connectionText = when {
        playbackError.value -> "Ошибка воспроизведения. Попробуйте другую станцию."
        TrafficStats.reconnecting.value -> "Переподключение"
        isConnecting.value -> if (mediaTitle.value.isNotBlank()) {
            "Подключение: ${mediaTitle.value}"
        } else {
            "Подключение к станции"
        }
        mediaTitle.value.isNotBlank() -> mediaTitle.value
        selectedName.isNotBlank() -> "Выбрана: $selectedName"
        else -> "Готов к работе"
    }
    // The subtitle comes from the media title. A playing stream with no title yet shows the
    // placeholder. An empty result hides the line at 432.
    val playbackText = when {
        mediaSubtitle.value.isNotBlank() -> mediaSubtitle.value
        isPlaying.value -> "Определяем, что играет"
        else -> ""
    }
    // Recording wins over the plain session total. Zero session bytes gives an empty string, which
    // hides the line.
    val trafficText = when {
        TrafficStats.isRecording() ->
            "Идёт запись эфира, трафик за сессию: ${TrafficStats.getSessionBytes().formatMegabytes()}"
        TrafficStats.getSessionBytes() > 0L -> "Трафик за сессию: ${TrafficStats.getSessionBytes().formatMegabytes()}"
        else -> ""
    }
    Scaffold(
        topBar = {
            Row(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = { showChangelog.value = true }) { Text("Что нового", color = Accent) }
                TextButton(onClick = { showTrafficDialog.value = true }) { Text("Параметры", color = Accent) }
                TextButton(onClick = { showAbout.value = true }) { Text("О программе", color = Accent) }
                // The dot follows the recording state. The Boolean that OptionMenu passes is
                // ignored: any pick invokes PlayerControlAction with the activity and the
                // constant.
                OptionMenu(active = TrafficStats.isRecording(), onPick = { PlayerControlAction(activity, 2)() })
            }
        },
        containerColor = Black,
    ) { padding ->
        val info = updateReply.value
        // The dialog needs both a reply and the flag. "Позже" and an outside tap clear only the
        // flag, so updateReply keeps its value.
        if (info != null && showUpdateDialog.value) {
            AlertDialog(
                onDismissRequest = { showUpdateDialog.value = false },
                title = { Text("Обновление") },
                text = {
                    Column {
                        Text("Доступна новая версия ${info.versionName}.", color = White)
                        // While downloading with progress still at -1, the question text stays.
                        // For example, a value of 42 shows "42%".
                        if (updateDownloading.value && downloadProgress.value >= 0) {
                            Text("${downloadProgress.value}%", color = Gray)
                        } else {
                            Text("Перейти к загрузке обновления?", color = Gray)
                        }
                    }
                },
                confirmButton = {
                    Button(
                        onClick = {
                            scope.launch {
                                // The install runs in rememberCoroutineScope, so it is cancelled
                                // if RadioScreen leaves composition.
                                UpdateInstaller(context, updateReply, updateDownloading, mutableStateOf(false), downloadProgress, mutableStateOf(false))
                            }
                        },
                    ) { Text("Перейти") }
                },
                dismissButton = {
                    TextButton(onClick = { showUpdateDialog.value = false }) { Text("Позже") }
                },
            )
        }

        // This warning opens after playStation has already been called, so playback goes on unless
        // the user picks "Выйти", which finishes the activity.
        if (showMobileWarning.value) {
            AlertDialog(
                onDismissRequest = { showMobileWarning.value = false },
                title = { Text("Режим экономии трафика") },
                text = {
                    Text(
                        "Включена настройка «только по Wi‑Fi». Сейчас вы подключены к мобильной сети. "
                            + "Прослушивание возможно, но будет использоваться мобильный интернет.",
                        color = White,
                    )
                },
                confirmButton = {
                    Button(onClick = { showMobileWarning.value = false }) { Text("Продолжить") }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            showMobileWarning.value = false
                            activity.finish()
                        },
                    ) { Text("Выйти") }
                },
            )
        }

        // onDismissRequest does nothing, so an outside tap or back cannot close this dialog. It
        // closes only when fetchConfig clears configError at the start of a retry, or when the
        // activity finishes.
        if (configError.value) {
            AlertDialog(
                onDismissRequest = { },
                title = { Text("Ошибка") },
                text = {
                    Text(
                        "У Phoenix Radio сейчас нет соединения с сервером.\nПожалуйста, зайдите позже.",
                        color = White,
                    )
                },
                confirmButton = {
                    Button(
                        onClick = {
                            scope.launch {
                                fetchConfig(prefs, configLoading, configError, config, usingCache)
                            }
                        },
                    ) { Text("Обновить") }
                },
                dismissButton = {
                    TextButton(onClick = { activity.finish() }) { Text("Выйти") }
                },
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Text("Phoenix Radio", color = Accent, fontSize = 24.sp, fontWeight = FontWeight.Bold)

            Spacer(Modifier.height(6.dp))

            Text(connectionText, color = White)
            if (playbackText.isNotEmpty()) {
                Text(playbackText, color = Gray)
            }
            if (trafficText.isNotEmpty()) {
                Text(trafficText, color = Gray, fontSize = 13.sp)
            }
            if (recordingStatus.value.isNotEmpty()) {
                Text(recordingStatus.value, color = Gray, fontSize = 13.sp)
            }
            // The remaining time is shown as a raw number with no unit while a deadline is set.
            if (timerDeadline.value != null) {
                Text("${timerLeft.value}", color = Gray, fontSize = 13.sp)
            }

            Spacer(Modifier.height(18.dp))

            Text(
                text = "Станции",
                color = White,
                fontSize = 18.sp,
            )

            Spacer(Modifier.height(10.dp))

            // Loading takes precedence. When the download fails and there is no usable cache,
            // "Станции недоступны" shows under the error dialog.
            when {
                configLoading.value -> Text("Загрузка станций…", color = Gray)
                stations.isEmpty() -> Text("Станции недоступны", color = Gray)
                else -> stations.forEach { station ->
                    StationItem(
                        station = station,
                        isSelected = station.id == lastStationId.value,
                        isPlaying = isPlaying.value && station.id == playingStationId.value,
                        onClick = {
                            lastStationId.value = station.id
                            prefs.edit().putString("last_station_id", station.id).apply()
                            if (isMobileDataRestricted(context, wifiOnly)) {
                                showMobileWarning.value = true
                            }
                            activity.playStation(station)
                        },
                    )
                }
            }
        }
    }
}

// Keeps the playback states in step with the connected player until the effect is disposed.
fun DisposableEffectScope.observePlayback(
    activity: MainActivity,
    isPlaying: MutableState<Boolean>,
    isConnecting: MutableState<Boolean>,
    playbackError: MutableState<Boolean>,
    playingStationId: MutableState<String?>,
    config: MutableState<AppConfig?>,
    mediaTitle: MutableState<String>,
    mediaSubtitle: MutableState<String>,
): DisposableEffectResult {
    // With no player, a no-op disposer is returned, because DisposableEffect still needs a result.
    // The effect runs again once activity.player changes.
    val controller = activity.player ?: return onDispose { }
    // Every state is recomputed from the player's current snapshot rather than from the event
    // flags, so any event brings all eight values back in line together.
    fun update(player: Player) {
        val item = player.currentMediaItem
        isPlaying.value = player.isPlaying
        // Only STATE_BUFFERING counts as connecting. Idle, ready and ended all clear the flag.
        isConnecting.value = player.playbackState == Player.STATE_BUFFERING
        // A stall that RadioService still retries shows as reconnecting, not as an error.
        playbackError.value = player.playerError != null && !TrafficStats.reconnecting.value
        // The media id is treated as the station id. It is compared with Station.id both here and
        // in RadioScreen.
        playingStationId.value = item?.mediaId
        // The station is the artist; updateStreamTitle puts the track into the title.
        mediaTitle.value = item?.mediaMetadata?.artist?.toString()
            ?: config.value?.stations?.firstOrNull { it.id == item?.mediaId }?.name.orEmpty()
        mediaSubtitle.value = item?.mediaMetadata?.title?.toString().orEmpty()
    }
    val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) = update(player)
    }
    // One update runs before the listener is added, so the states match the player at once instead
    // of waiting for its next event.
    update(controller)
    controller.addListener(listener)
    // Removing the listener on dispose stops a replaced controller from writing into these states.
    return onDispose { controller.removeListener(listener) }
}

/**
 * This is the fallback used by fetchConfig. It accepts config_json only if it parses and has at
 * least one station, and then marks usingCache. Otherwise it sets configError, which opens the
 * error dialog, and leaves config as it was.
 */
fun loadCachedConfig(
    prefs: SharedPreferences,
    config: MutableState<AppConfig?>,
    usingCache: MutableState<Boolean>,
    configError: MutableState<Boolean>,
) {
    val cachedJson = prefs.getString("config_json", null)
    val cachedConfig = if (cachedJson != null) {
        try {
            // Any parse exception is treated the same as having no cached copy.
            Gson().fromJson(cachedJson, AppConfig::class.java)
        } catch (_: Exception) {
            null
        }
    } else null
    // A cached config whose station list is empty counts as unusable and also leads to the error
    // dialog.
    if (cachedConfig != null && cachedConfig.stations.isNotEmpty()) {
        config.value = cachedConfig
        usingCache.value = true
    } else {
        configError.value = true
    }
}

/**
 * Tapping the label toggles as well, by passing !checked to onCheckedChange. The checked value
 * itself is owned by the caller.
 */
@Composable
fun SwitchRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
        Text(
            text = text,
            color = White,
            fontSize = 15.sp,
            modifier = Modifier
                .weight(1f)
                .clickable(role = Role.Checkbox) { onCheckedChange(!checked) },
        )
    }
}

/**
 * The dialog keeps no state of its own. RadioScreen supplies the values, persists the changes and
 * hides it through onClose, which both OK and an outside tap call.
 */
@Composable
fun TrafficDialog(
    wifiOnly: Boolean,
    soundBoost: Boolean,
    soundBass: Boolean,
    sessionText: String,
    dailyText: String,
    onWifiOnlyChange: (Boolean) -> Unit,
    onSoundBoostChange: (Boolean) -> Unit,
    onSoundBassChange: (Boolean) -> Unit,
    onClose: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose) { Text("OK") }
        },
        title = { Text("Трафик", color = White) },
        text = {
            Column {
                SwitchRow("Выравнивание громкости", soundBoost, onSoundBoostChange)
                SwitchRow("Усиление баса", soundBass, onSoundBassChange)
                SwitchRow("Только по Wi-Fi", wifiOnly, onWifiOnlyChange)
                // Both traffic lines arrive already formatted by the caller.
                Text(sessionText, color = Gray)
                Text(dailyText, color = Gray)
            }
        },
        containerColor = DarkSurface,
    )
}

@Composable
fun OptionMenu(
    active: Boolean,
    onPick: (Boolean) -> Unit,
) {
    // expanded is local to the menu. The icon opens it, and either a pick or a dismiss closes it.
    val expanded = remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded.value = true }) {
            Text(if (active) "●" else "○", color = if (active) Accent else White)
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            DropdownMenuItem(
                text = { Text(if (active) "Выключить" else "Включить") },
                onClick = {
                    expanded.value = false
                    onPick(!active)
                },
            )
        }
    }
}

@Composable
fun StationItem(
    station: Station,
    isSelected: Boolean,
    isPlaying: Boolean,
    onClick: () -> Unit,
) {
    // Selection colours both the border and the name. The filled dot depends only on isPlaying.
    val borderColor = if (isSelected) Accent else DarkGray
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable(
                onClickLabel = "Включить станцию ${station.name}",
                role = Role.Button,
                onClick = { onClick() },
            ),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp, borderColor),
    ) {
        Text(
            text = (if (isPlaying) "● " else "○ ") + station.name,
            color = if (isSelected) Accent else White,
            modifier = Modifier.padding(16.dp),
        )
    }
}

// True when "Wi-Fi only" is on and the active network is cellular without Wi-Fi.
fun isMobileDataRestricted(context: Context, wifiOnly: MutableState<Boolean>): Boolean {
    if (!wifiOnly.value) return false
    // A missing connectivity service, no active network or no capabilities all count as
    // unrestricted, so no warning is shown.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    // A network that reports both cellular and Wi-Fi transports returns false.
    return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
        !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}

// Downloads the station config; falls back to the cached copy when the download or parsing fails.
suspend fun fetchConfig(
    prefs: SharedPreferences,
    configLoading: MutableState<Boolean>,
    configError: MutableState<Boolean>,
    config: MutableState<AppConfig?>,
    usingCache: MutableState<Boolean>,
) {
    // Both flags are reset first. A retry from the error dialog therefore hides it at once and
    // shows the loading text until the attempt ends.
    configLoading.value = true
    configError.value = false
    try {
        // The download runs on the IO dispatcher. The cast throws if the result is not a String,
        // and the catch below then falls back to the cache.
        val text = withContext(Dispatchers.IO) {
            ConfigFetcher(2, null).invokeSuspend(Unit) as String
        }
        val fetchedConfig = Gson().fromJson(text, AppConfig::class.java)
        if (fetchedConfig != null && fetchedConfig.stations.isNotEmpty()) {
            config.value = fetchedConfig
            usingCache.value = false
            // The raw text is stored only after it has parsed with at least one station. This is
            // the only place that writes config_json, so the cache never holds a config without
            // stations.
            prefs.edit().putString("config_json", text).apply()
        } else {
            loadCachedConfig(prefs, config, usingCache, configError)
        }
    } catch (_: Exception) {
        loadCachedConfig(prefs, config, usingCache, configError)
    } finally {
        // finally clears the loading flag on success, on the cache fallback and on any caught
        // exception.
        configLoading.value = false
    }
}

/**
 * Uses binary megabytes (1024×1024) with one decimal. Locale.US gives a dot separator. For
 * example, 1572864 bytes gives "1.5 МБ", and 0 gives "0.0 МБ".
 */
fun Long.formatMegabytes(): String {
    val mb = this / 1024.0 / 1024.0
    return String.format(Locale.US, "%.1f МБ", mb)
}
