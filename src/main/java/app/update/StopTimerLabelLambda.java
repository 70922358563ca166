/*
 * Renders one text label for a timer preset from its minutes; TimerDropdownLambda makes one of
 * these for each preset.
 */
package app.update;

import C.P0_2;

import E.j0_2;

public final class StopTimerLabelLambda extends e2.j_2 implements d2.e_2 {
    public final int minutes;
    public StopTimerLabelLambda(int minutes) {
        super(2);
        this.minutes = minutes;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        E.z_2 composer = (E.z_2) composerObj;
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.C()) {
            composer.U();
        } else {
            j0_2 compositionLocal = E.A.a;
            // With minutes 30 the text is "Остановить через 30 мин"; the color, size and other
            // options are passed as 0, null or false.
            P0_2.b(new StringBuilder("Остановить через ").append(this.minutes).append(" мин").toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return R1.k_2.a;
    }
}
