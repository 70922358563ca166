package ru.miterix.radio

import android.app.PendingIntent
import android.content.Intent
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.update.PlaybackListener
import app.update.DelayedPlayback
import app.update.StreamDownloader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Owns the player, session, TTS and audio effects; onCreate creates them and onDestroy releases
 * them.
 */
class RadioService : MediaSessionService() {

    private var player: ExoPlayer? = null
    private var mediaSession: MediaSession? = null
    // Защита от рекурсии при замене медиа-айтема
    private var updatingMetadata = false
    // Время последнего обновления названия трека; опрос не чаще раза в 30 сек.
    @JvmField
    var lastMetadataRefresh = 0L

    // Сколько раз уже анонсировали обрыв. Голосом анонсируется только первый.
    @JvmField
    var announceCount = 0

    // Запись потока, запущенная командой START_RECORD.
    private var recordJob: kotlinx.coroutines.Job? = null

    // TTS для голосового анонса обрыва.
    private var tts: android.speech.tts.TextToSpeech? = null

    private var equalizer: android.media.audiofx.Equalizer? = null
    private var bassBoost: android.media.audiofx.BassBoost? = null
    private var loudnessEnhancer: android.media.audiofx.LoudnessEnhancer? = null

    // Корутины сервиса: опрос названий треков, запись, анонсы обрыва.
    private val scope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.Dispatchers.Main + kotlinx.coroutines.SupervisorJob(),
    )

    // Каждые 15 сек подтягивает название трека, если оно не обновлялось 30 сек.
    suspend fun pollMetadata() {
        // Runs until the scope is cancelled in onDestroy; delay is where cancellation takes
        // effect.
        while (true) {
            delay(15_000)
            val p = player ?: continue
            if (!p.isPlaying) continue
            // With a 15 s tick and a 30 s gap, a successful fetch happens at most every 30–45 s
            // while playing.
            if (android.os.SystemClock.elapsedRealtime() - lastMetadataRefresh < 30_000) continue
            // Skips the tick when the index falls outside the playlist, e.g. when it is empty.
            val idx = p.currentMediaItemIndex.takeIf { it in 0 until p.mediaItemCount } ?: continue
            val uri = p.getMediaItemAt(idx).localConfiguration?.uri?.toString() ?: continue
            // A null result leaves the timestamp untouched, so the next tick retries after 15 s.
            val title = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                app.update.IcecastTitleFetcher(uri)()
            } ?: continue
            lastMetadataRefresh = android.os.SystemClock.elapsedRealtime()
            updateStreamTitle(title)
        }
    }

    fun announceStall() {
        val p = player ?: return
        if (!app.update.TrafficStats.enabled) return
        // Only five stalls are counted; after that reconnecting is set false and no playback is
        // scheduled.
        if (announceCount >= 5) {
            app.update.TrafficStats.reconnecting.value = false
            return
        }
        announceCount++
        app.update.TrafficStats.reconnecting.value = true
        if (announceCount == 1) {
            // Голосом — только первый обрыв.
            val announcement = getString(R.string.stream_stalled)
            try { tts?.speak(announcement, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, "radio") }
            catch (e: Exception) { /* ignore */ }
        }
        // Each counted stall, up to five, launches DelayedPlayback with the current player.
        scope.launch { DelayedPlayback(this@RadioService, p)() }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the counters are read here; onDestroy saves through this context.
        app.update.TrafficStats.appContext = applicationContext
        // Счётчик за сегодня восстанавливается из настроек.
        val savedDailyTotal = applicationContext.getSharedPreferences("phoenix_radio", MODE_PRIVATE)
            .getLong(app.update.TrafficStats.dailyPrefsKey(), 0L)
        app.update.TrafficStats.dailyBytes.value = savedDailyTotal
        app.update.TrafficStats.sessionBytes.value = 0L  // всегда сбрасываем при запуске процесса

        // The transfer listener sees every HTTP transfer the player makes.
        val upstreamHttp = DefaultHttpDataSource.Factory()
            .setTransferListener(app.update.TrafficTransferListener())
        val dataSourceFactory = DefaultDataSource.Factory(this, upstreamHttp)

        val p = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build().apply {
            // With audio focus handled, the player reacts when another app takes focus.
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                /* handleAudioFocus = */ true,
            )
            setHandleAudioBecomingNoisy(true)  // автопауза при отключении гарнитуры
        }
        player = p
        p.addListener(PlaybackListener(this, p))

        // Тап по плееру в системной шторке/экране блокировки — открывает UI.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE,
        )

        mediaSession = MediaSession.Builder(this, p)
            .setSessionActivity(pendingIntent)
            .build()

        // Инициализация TTS может не удаться — тогда работаем без голоса.
        tts = try {
            android.speech.tts.TextToSpeech(this, app.update.TtsInitListener())
        } catch (_: Exception) { null }

        // Периодический опрос названия трека.
        scope.launch { pollMetadata() }
    }

    override fun onDestroy() {
        recordJob?.cancel()
        recordJob = null
        // Recording is switched off before the daily total is written.
        app.update.TrafficStats.setRecording(false)
        // Сохраняем счётчик за сегодня.
        app.update.TrafficStats.appContext?.getSharedPreferences("phoenix_radio", MODE_PRIVATE)?.edit()
            ?.putLong(app.update.TrafficStats.dailyPrefsKey(), app.update.TrafficStats.dailyBytes.value)
            ?.apply()
        // Cancelling the scope's job stops polling, stall playback and any recording still
        // running.
        scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        tts?.stop(); tts?.shutdown(); tts = null
        // Effects are bound to the player's audio session, so they are released before the player.
        releaseAudioEffects()
        mediaSession?.release()
        mediaSession = null
        player?.release()
        player = null
        // The base class is called last, after every resource here is released.
        super.onDestroy()
    }

    /**
     * Эквалайзер + громкость сессии по настройкам (sound_loudness / sound_bass).
     * Эффекты лениво создаются на audioSessionId плеера и включаются по
     * флагу; при обоих выкл — освобождаются.
     */
    fun applyAudioEffects() {
        val p = player ?: return
        val sid = p.audioSessionId
        // Session id 0 means none is assigned yet; nothing is created until one exists.
        if (sid == 0) return
        val prefs = getSharedPreferences("phoenix_radio", MODE_PRIVATE)
        val loud = prefs.getBoolean("sound_loudness", false)
        val bass = prefs.getBoolean("sound_bass", false)
        try {
            // With both flags off everything is released; turning one off alone only disables that
            // effect.
            if (!loud && !bass) { releaseAudioEffects(); return }
            if (equalizer == null) equalizer = android.media.audiofx.Equalizer(0, sid)
            if (bass && bassBoost == null) bassBoost = android.media.audiofx.BassBoost(0, sid)
            if (loud && loudnessEnhancer == null) {
                // Target gain is in millibels, so 600 is +6 dB.
                loudnessEnhancer = android.media.audiofx.LoudnessEnhancer(sid).apply { setTargetGain(600) }
            }
            loudnessEnhancer?.setEnabled(loud)
            // BassBoost strength runs 0–1000, so 60 is a mild boost.
            bassBoost?.setStrength(60)
            bassBoost?.setEnabled(bass)
        } catch (_: Exception) {
            // Эффект не поддержан — освобождаем все эффекты.
            releaseAudioEffects()
        }
    }

    private fun releaseAudioEffects() {
        try {
            equalizer?.release(); bassBoost?.release(); loudnessEnhancer?.release()
        } catch (_: Exception) {}
        equalizer = null; bassBoost = null; loudnessEnhancer = null
    }

    /**
     * Обновляет название текущего трека в плеере, сохраняя исполнителя
     * (он же ставится как альбом).
     */
    fun updateStreamTitle(title: String) {
        val p = player ?: return
        // Calls made while the replace below is running return early.
        if (updatingMetadata) return
        val idx = p.currentMediaItemIndex.takeIf { it in 0 until p.mediaItemCount } ?: return
        val item = p.getMediaItemAt(idx)
        // An unchanged title skips the replace, so repeated fetches of the same title cost
        // nothing.
        if (item.mediaMetadata.title?.toString() == title) return
        val artist = item.mediaMetadata.artist?.toString().orEmpty()
        val newMd = androidx.media3.common.MediaMetadata.Builder()
            .setTitle(title)
            .setArtist(artist)
            .setAlbumTitle(artist)
            .build()
        updatingMetadata = true
        try {
            // finally clears the flag even if the replace throws.
            p.replaceMediaItem(idx, item.buildUpon().setMediaMetadata(newMd).build())
        } finally {
            updatingMetadata = false
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ru.miterix.radio.START_RECORD" -> {
                // A second START_RECORD while a recording runs is ignored.
                if (recordJob?.isActive != true) {
                    val url = player?.currentMediaItem?.localConfiguration?.uri?.toString()
                    if (url != null && !url.isBlank()) {
                        val dir = java.io.File(getExternalFilesDir(null), "records").apply { mkdirs() }
                        // Locale.US keeps the digits ASCII; minute resolution means two recordings
                        // started in the same minute share a file, the later one appended.
                        val ts = java.text.SimpleDateFormat("yyyy-MM-dd_HH-mm", java.util.Locale.US)
                            .format(java.util.Date())
                        val f = java.io.File(dir, "radio_${ts}.mp3")
                        app.update.TrafficStats.recordingPath = f.absolutePath
                        app.update.TrafficStats.setRecording(true)
                        recordJob = scope.launch(kotlinx.coroutines.Dispatchers.IO) { StreamDownloader(url, f)(this) }
                    }
                }
            }
            "ru.miterix.radio.STOP_RECORD" -> {
                // STOP_RECORD with nothing recording still clears the recording flag.
                recordJob?.cancel(); recordJob = null
                app.update.TrafficStats.setRecording(false)
            }
            "ru.miterix.radio.APPLY_AUDIO" -> {
                applyAudioEffects()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession
}
