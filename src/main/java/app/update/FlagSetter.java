/*
 * A no-argument callback that writes a fixed Boolean into one MutableState and returns Unit.
 * Variants 1, 2, 3 and 6 write true, while 0, 4, 5 and any other value write false.
 */
package app.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

public final class FlagSetter extends Lambda implements Function0 {
    /**
     * The variant is fixed at construction, so each instance always writes the same value. A
     * second call writes that value again.
     */
    public final int variant;
    public final MutableState flag;

    public FlagSetter(MutableState state, int variant) {
        super(0);
        this.variant = variant;
        this.flag = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The state is set even when it already holds the value.
        switch (this.variant) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 1:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 2:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 3:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            case 4:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 5:
                this.flag.setValue(Boolean.FALSE);
                return unit;
            case 6:
                this.flag.setValue(Boolean.TRUE);
                return unit;
            default:
                this.flag.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
