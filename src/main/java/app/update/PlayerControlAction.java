package app.update;

import android.content.Context;
import android.content.Intent;

import androidx.media3.session.MediaController;

import ru.miterix.radio.MainActivity;
import ru.miterix.radio.RadioService;

/**
 * Variant 0 skips back, 1 skips forward, any other value toggles recording.
 */
public final class PlayerControlAction extends e2.j_2 implements d2.a_2 {
    public final int variant;
    public final MainActivity activity;

    public PlayerControlAction(MainActivity activity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object m() {
        switch (this.variant) {
            case 0: {
                MediaController controller = this.activity.f();
                // With no controller available the tap does nothing.
                if (controller != null) {
                    controller.seekToPreviousMediaItem();
                }
                return R1.k_2.a;
            }
            case 1: {
                MediaController controller = this.activity.f();
                if (controller != null) {
                    controller.seekToNextMediaItem();
                }
                return R1.k_2.a;
            }
            default: {
                Context context = this.activity;
                context.getClass();
                // Toggle recording: stop if a recording is running, otherwise start one
                String action = RecordingState.isRecording() ? "ru.miterix.radio.STOP_RECORD" : "ru.miterix.radio.START_RECORD";
                context.startService(new Intent(context, RadioService.class).setAction(action));
                return R1.k_2.a;
            }
        }
    }
}
