/*
 * Restart callback for two composables. B calls AboutScreen when variant is 0 and ChangelogSection
 * otherwise. It reuses the stored callback and argument and passes the stored change flags, with
 * bit 0 set, through E.A.N.
 */
package app.update;

public final class ScreenContentWrapper extends e2.j_2 implements d2.e_2 {
    public final int variant;
    public final d2.a_2 callback;
    public final int argument;
    public final int changed;

    /**
     * Parameter order differs from field order: i becomes argument, i2 becomes changed, and i3
     * becomes variant.
     */
    public ScreenContentWrapper(d2.a_2 callback, int i, int i2, int i3) {
        super(2);
        this.variant = i3;
        this.callback = callback;
        this.argument = i;
        this.changed = i2;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        R1.k_2 unit = R1.k_2.a;
        E.z_2 composer = (E.z_2) obj;
        ((Number) obj2).intValue();
        Object result = null;
        // Recomposition entry: calls the screen again with updated change flags.
        switch (Integer.valueOf(this.variant).intValue()) {
            case 0:
                // For example, a changed value of 6 becomes 7 before E.A.N, and a value that is
                // already odd stays the same.
                int flags = E.A.N(this.changed | 1);
                AboutScreenKt.AboutScreen(this.callback, this.argument, composer, flags);
                result = unit;
                break;
            default:
                int flags2 = E.A.N(this.changed | 1);
                AboutScreenKt.ChangelogSection(this.callback, this.argument, composer, flags2);
                result = unit;
                break;
        }
        return result;
    }
}
