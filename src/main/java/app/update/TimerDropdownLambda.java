/*
 * Fills dropdown content. When showStop is true it first adds a stop item, then one item each for
 * 15, 30, 60 and 90 minutes, in that order. Each click action is cached with composer.l0. It is
 * rebuilt only when composer.f or composer.d reports true, or when the stored value is E.k_2.a.
 */
package app.update;

import E.f0_2;
import E.i0_2;

import java.util.Iterator;

public final class TimerDropdownLambda extends e2.j_2 implements d2.f_2 {
    public final boolean showStop;
    public final d2.c_2 onStop;
    public final i0_2 timerState;
    public TimerDropdownLambda(boolean showStop, d2.c_2 onStop, i0_2 timerState) {
        super(3);
        this.showStop = showStop;
        this.onStop = onStop;
        this.timerState = timerState;
    }

    @Override
    public final Object z(Object scopeObj, Object composerObj, Object changedObj) {
            r.r_2 menuScope = (r.r_2) scopeObj;
            E.z_2 composer = (E.z_2) composerObj;
            int changed = ((Number) changedObj).intValue();
            e2.i_2.e("$this$DropdownMenu", menuScope);
            if ((changed & 81) == 16 && composer.C()) {
                composer.U();
            } else {
                composer.Z(1018519843);
                f0_2 emptyMarker = E.k_2.a;
                boolean stopVisible = this.showStop;
                i0_2 clock = this.timerState;
                d2.c_2 fn = this.onStop;
                if (stopVisible) {
                    L.a_2 stop_icon = SettingsComposables.timerOffText;
                    composer.Z(1018522742);
                    // The stop action is rebuilt when fn is reported changed or nothing is stored
                    // yet; otherwise the cached R.b_2 is reused.
                    boolean cache = composer.f(fn);
                    Object value = composer.E();
                    if (cache || value == emptyMarker) {
                        value = new R.b_2(fn, 12, clock);
                        composer.l0(value);
                    }
                    d2.a_2 ev = (d2.a_2) value;
                    composer.u(false);
                    C.i0_2.d(stop_icon, ev, null, null, null, false, null, null, null, composer, 6);
                }
                // This u(false) pairs with Z(1018519843) and runs whether or not the stop item was
                // added.
                composer.u(false);
                Iterable numeric_presets = S1.m_2.b0(new Integer[]{15, 30, 60, 90});
                fn = this.onStop;
                Iterator it = numeric_presets.iterator();
                while (it.hasNext()) {
                    int minutes = ((Number) it.next()).intValue();
                    L.a_2 label = p1.s_2.s(composer, 957405054, new StopTimerLabelLambda(minutes));
                    composer.Z(1714194837);
                    boolean clock2 = composer.f(fn);
                    boolean fn2 = composer.d(minutes);
                    Object ev2 = composer.E();
                    // With fn unchanged and minutes unchanged, for example 30 on both passes, the
                    // cached action is reused.
                    if (clock2 | fn2 || ev2 == emptyMarker) {
                        // The action captures fn, this loop's minutes and timerState; on click it
                        // sets timerState to false and then calls fn with those minutes.
                        Object preset_label = new TimerPresetClick(fn, minutes, clock);
                        composer.l0(preset_label);
                        ev2 = preset_label;
                    }
                    d2.a_2 onSelect = (d2.a_2) ev2;
                    composer.u(false);
                    C.i0_2.d(label, onSelect, null, null, null, false, null, null, null, composer, 6);
                }
            }
            return R1.k_2.a;
    }
}
