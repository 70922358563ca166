/*
 * Repeats one AboutScreenKt.SwitchRow call with the captured label, checked flag and callback,
 * using the composer given to B.
 */
package app.update;

public final class SwitchRowLambda extends e2.j_2 implements d2.e_2 {
    public final String label;
    public final boolean checked;
    public final d2.c_2 onChange;
    public final int changedFlags;
    public SwitchRowLambda(String label, boolean checked, d2.c_2 onChange, int changedFlags) {
        super(2);
        this.label = label;
        this.checked = checked;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        E.z_2 composer = (E.z_2) composerObj;
        ((Number) changedObj).intValue();
        // The incoming changed value is ignored; SwitchRow gets changedFlags | 1 through E.A.N, so
        // 6 becomes 7.
        AboutScreenKt.SwitchRow(this.label, this.checked, this.onChange, composer, E.A.N(this.changedFlags | 1));
        return R1.k_2.a;
    }
}
