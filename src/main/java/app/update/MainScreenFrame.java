/*
 * Re-enters UpdateUtilsKt.MainScreen with a stored activity, tab index and change mask each time B
 * is called. The variant field picks a switch branch, and branches 0, 1 and default make the same
 * call.
 */
package app.update;

import ru.miterix.radio.MainActivity;

public final class MainScreenFrame extends e2.j_2 implements d2.e_2 {
    // Selects the branch in B; every branch recomposes the main screen.
    public final int variant;
    public final MainActivity activity;
    public final int tabIndex;
    public final int changed;

    /**
     * Argument order differs from field order: variant comes last here but is assigned first.
     */
    public MainScreenFrame(MainActivity activity, int tabIndex, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
        this.tabIndex = tabIndex;
        this.changed = changed;
    }

    @Override // d2.e_2
    public final Object B(Object composerArg, Object changedArg) {
        int variant = this.variant;
        E.z_2 composer = (E.z_2) composerArg;
        ((Number) changedArg).intValue();
        // The incoming change mask is read but not used. The stored changed value, with bit 1
        // forced on and passed through E.A.N, goes to MainScreen instead; for example, 6 becomes 7
        // before E.A.N.
        switch (variant) {
            case 0: {
                int updatedChanged = E.A.N(changed | 1);
                UpdateUtilsKt.MainScreen(activity, tabIndex, composer, updatedChanged);
                return R1.k_2.a;
            }
            case 1: {
                int updatedChanged = E.A.N(changed | 1);
                UpdateUtilsKt.MainScreen(activity, tabIndex, composer, updatedChanged);
                return R1.k_2.a;
            }
            default: {
                int updatedChanged = E.A.N(changed | 1);
                UpdateUtilsKt.MainScreen(activity, tabIndex, composer, updatedChanged);
                return R1.k_2.a;
            }
        }
    }
}
