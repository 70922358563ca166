package app.update;

import E.i0_2;

public final class TimerPresetClick extends e2.j_2 implements d2.a_2 {
    public final d2.c_2 onSelect;
    public final int minutes;
    public final i0_2 selectedState;
    public TimerPresetClick(d2.c_2 onSelect, int minutes, i0_2 selectedState) {
        super(0);
        this.onSelect = onSelect;
        this.minutes = minutes;
        this.selectedState = selectedState;
    }

    @Override
    public final Object m() {
        int mask = AboutScreenKt.Zero;
        // selectedState becomes false before onSelect runs, so the callback already sees it false.
        this.selectedState.setValue(false);
        this.onSelect.invoke(this.minutes);
        return R1.k_2.a;
    }
}
