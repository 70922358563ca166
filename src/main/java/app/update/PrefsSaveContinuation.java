/*
 * Keeps the local values of AboutScreenKt.fetchConfig between suspension points. g stores the
 * resumed result, sets the top bit of label and calls fetchConfig again, passing null for the five
 * other arguments and this object as the continuation.
 */
package app.update;

import android.content.SharedPreferences;

/**
 * Продолжение suspend-функции {@link AboutScreenKt#fetchConfig}: хранит настройки и состояния
 * между точками приостановки.
 */
public final class PrefsSaveContinuation extends X1.c_2 {
    public Object result;
    public int label;
    public SharedPreferences prefs;
    public E.i0_2 bassState;
    public E.i0_2 volumeState;
    public E.i0_2 sleepState;
    public E.i0_2 wifiState;
    public PrefsSaveContinuation(V1.d_2 completion) { super(completion); }

    @Override
    public final Object g(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return AboutScreenKt.fetchConfig(null, null, null, null, null, this);
    }
}
