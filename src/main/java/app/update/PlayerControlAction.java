/*
 * A no-argument callback that runs one of three player actions, chosen by the variant given at
 * construction. Variant 0 moves the activity's media controller to the previous item, variant 1
 * moves it to the next item, and any other value sends RadioService an intent to start or stop
 * recording. Every branch returns Unit, as Kotlin's Function0 expects.
 */
package app.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;

import androidx.media3.session.MediaController;

import ru.miterix.radio.MainActivity;
import ru.miterix.radio.RadioService;

public final class PlayerControlAction extends Lambda implements Function0 {
    /**
     * 0 selects previous, 1 selects next, and any other value toggles recording.
     */
    public final int variant;
    public final MainActivity activity;

    public PlayerControlAction(MainActivity activity, int variant) {
        // Arity 0 matches the argument-free invoke.
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.variant) {
            case 0: {
                MediaController controller = this.activity.getController();
                // With no controller the press does nothing instead of failing.
                if (controller != null) {
                    controller.seekToPreviousMediaItem();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MediaController controller = this.activity.getController();
                if (controller != null) {
                    controller.seekToNextMediaItem();
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.activity;
                // Toggle recording: stop if a recording is running, otherwise start one
                String action = TrafficStats.isRecording() ? "ru.miterix.radio.STOP_RECORD" : "ru.miterix.radio.START_RECORD";
                // The chosen action travels on an explicit intent addressed to RadioService.
                context.startService(new Intent(context, RadioService.class).setAction(action));
                return Unit.INSTANCE;
            }
        }
    }
}
