/*
 * Click action for one timer preset: it sets selectedState to false, passes minutes to onSelect
 * and returns Unit.
 */
package app.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

public final class TimerPresetClick extends Lambda implements Function0 {
    public final Function1 onSelect;
    public final int minutes;
    public final MutableState selectedState;
    public TimerPresetClick(Function1 onSelect, int minutes, MutableState selectedState) {
        super(0);
        this.onSelect = onSelect;
        this.minutes = minutes;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        // selectedState is cleared before onSelect runs, so it is already false even if onSelect
        // throws.
        this.selectedState.setValue(false);
        this.onSelect.invoke(this.minutes);
        return Unit.INSTANCE;
    }
}
