package app.update;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import android.content.Context;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Учёт сетевого трафика и флаг записи эфира. Счётчик периодически
 * сохраняется в настройках под ключом <code>traffic_yyyyMMdd</code> текущего дня.
 */
public abstract class TrafficStats {
    public static boolean ready;
    public static String status;
    public static Context appContext;
    public static long lastSaveTime;
    // Playback wanted: set when the user starts playback, cleared when it is stopped.
    public static boolean enabled;
    // Path of the file the current or last recording writes.
    public static String recordingPath;
    public static final MutableState<Boolean> reconnecting = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState<Boolean> recordingFlag = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState<Long> sessionBytes = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState<Long> dailyBytes = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());

    public static void setRecording(boolean recording) {
        recordingFlag.setValue(recording);
    }

    public static void addTrafficBytes(long bytes) {
        // Zero and negative counts are dropped before any counter changes.
        if (bytes <= 0) {
            return;
        }
        Long value = Long.valueOf(getSessionBytes() + bytes);
        sessionBytes.setValue(value);
        value = Long.valueOf(dailyBytes.getValue() + bytes);
        dailyBytes.setValue(value);
        // The check is strictly greater than 10000 ms, so a save at 5000 blocks further saves
        // until 15001. With lastSaveTime at 0, the first call saves once elapsedRealtime exceeds
        // 10000.
        long now = SystemClock.elapsedRealtime();
        // Сохраняем не чаще раза в 10 секунд.
        if (now - lastSaveTime > 10000) {
            // lastSaveTime advances even when appContext is null, so that window writes nothing.
            lastSaveTime = now;
            Context ctx = appContext;
            if (ctx != null) {
                // Only dailyBytes is written here; sessionBytes is not persisted by this method.
                ctx.getSharedPreferences("phoenix_radio", Context.MODE_PRIVATE).edit().putLong(dailyPrefsKey(), dailyBytes.getValue()).apply();
            }
        }
    }

    public static long getSessionBytes() {
        return sessionBytes.getValue();
    }

    public static boolean isRecording() {
        return recordingFlag.getValue();
    }

    public static String dailyPrefsKey() {
        // Locale.US keeps ASCII digits. The default time zone decides when the key moves to the
        // next day.
        return "traffic_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
