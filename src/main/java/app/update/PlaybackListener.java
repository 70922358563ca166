package app.update;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.os.SystemClock;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.icy.IcyInfo;

import ru.miterix.radio.RadioService;

/**
 * Слушатель событий плеера: метаданные потока, смена состояния и ошибки.
 */
public final class PlaybackListener implements Player.Listener {
    public final RadioService service;
    public final ExoPlayer player;

    public PlaybackListener(RadioService service, ExoPlayer player) {
        this.service = service;
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Each time the player becomes ready, announceCount returns to 0 and reconnecting to
        // false, and then effects are reapplied.
        if (state == Player.STATE_READY) {
            service.announceCount = 0;
            TrafficStats.reconnecting.setValue(false);
            service.applyAudioEffects();
        }
        // A failure is announced once, from onPlayerError; the IDLE state that follows it adds no
        // second stall.
    }

    @Override
    public final void onMetadata(Metadata metadataWrapper) {
        Intrinsics.checkNotNullParameter(metadataWrapper, "metadata");
        for (int index = 0, n = metadataWrapper.length(); index < n; index++) {
            Metadata.Entry entry = metadataWrapper.get(index);
            Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
            // Only IcyInfo entries count. A title that is null or empty after trimming leaves
            // lastMetadataRefresh unchanged.
            if (!(entry instanceof IcyInfo)) continue;
            String title = ((IcyInfo) entry).title;
            String trimmed = title != null ? StringsKt.trim((CharSequence) title).toString() : null;
            if (trimmed != null && !trimmed.isEmpty()) {
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes.
                service.lastMetadataRefresh = SystemClock.elapsedRealtime();
                service.updateStreamTitle(trimmed);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        service.announceStall();
    }
}
