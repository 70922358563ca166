/*
 * Handles a switch change for one of two audio settings. The new Boolean goes into the shared
 * Compose state, then into SharedPreferences, and then an APPLY_AUDIO intent is sent to
 * RadioService. The variant chosen at construction decides only the preference key.
 */
package app.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import ru.miterix.radio.MainActivity;
import ru.miterix.radio.RadioService;

public final class AudioEffectToggle extends Lambda implements Function1 {
    /**
     * A value of 0 selects the "sound_loudness" key, and any other value selects "sound_bass".
     */
    public final int variant;
    public final SharedPreferences preferences;
    public final MainActivity activity;
    public final MutableState enabledState;

    public AudioEffectToggle(SharedPreferences sharedPreferences, MainActivity mainActivity, MutableState state, int variant) {
        super(1);
        this.variant = variant;
        this.preferences = sharedPreferences;
        this.activity = mainActivity;
        this.enabledState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        // The argument must be a non-null Boolean. Anything else fails here with a cast or
        // null-pointer exception before any state changes.
        boolean enabled = ((Boolean) obj).booleanValue();
        switch (this.variant) {
            case 0:
                this.enabledState.setValue(Boolean.valueOf(enabled));
                // apply() updates the in-memory preferences before it returns and writes to disk
                // in the background. A read of the key in this process after the service start
                // therefore sees the new value.
                this.preferences.edit().putBoolean("sound_loudness", enabled).apply();
                Context context = this.activity;
                context.startService(new Intent(context, RadioService.class).setAction("ru.miterix.radio.APPLY_AUDIO"));
                break;
            default:
                this.enabledState.setValue(Boolean.valueOf(enabled));
                this.preferences.edit().putBoolean("sound_bass", enabled).apply();
                Context context2 = this.activity;
                context2.startService(new Intent(context2, RadioService.class).setAction("ru.miterix.radio.APPLY_AUDIO"));
                break;
        }
        return unit;
    }
}
