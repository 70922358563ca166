/*
 * A one-argument function shared through three static instances that differ only in variant.
 * Variants 0 and 1 run the same steps: they pass the receiver to e2.i_2.e under the name
 * "$this$semantics", then call n0.q_2.j.a with that receiver, element 3 of n0.s_2.a and a new
 * n0.e_2. Any other variant reads its argument as a Number. Every branch returns R1.k_2.a.
 */
package app.update;

public final class SemanticsUpdater extends e2.j_2 implements d2.c_2 {
    public static final app.update.SemanticsUpdater SEMANTICS;
    public static final app.update.SemanticsUpdater OTHER_SEMANTICS;
    public static final app.update.SemanticsUpdater IGNORE_INDEX;
    public final int variant;

    static {
        // The first argument is arity 1, matching the single-argument invoke, and the second
        // selects the branch.
        SEMANTICS = new app.update.SemanticsUpdater(1, 0);
        OTHER_SEMANTICS = new app.update.SemanticsUpdater(1, 1);
        IGNORE_INDEX = new app.update.SemanticsUpdater(1, 2);
    }

    public SemanticsUpdater(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0) {
        R1.k_2 unit = R1.k_2.a;
        switch (this.variant) {
            case 0: {
                // A non-n0.j_2 argument throws ClassCastException here.
                n0.j_2 receiver = (n0.j_2) p0;
                e2.i_2.e("$this$semantics", receiver);
                k2.c_2[] properties = n0.s_2.a;
                // A fresh n0.e_2 is built on each call, so calls share no such object.
                n0.q_2.j.a(receiver, n0.s_2.a[3], new n0.e_2());
                return unit;
            }
            case 1: {
                n0.j_2 receiver = (n0.j_2) p0;
                e2.i_2.e("$this$semantics", receiver);
                k2.c_2[] properties = n0.s_2.a;
                n0.q_2.j.a(receiver, n0.s_2.a[3], new n0.e_2());
                return unit;
            }
            default: {
                ((java.lang.Number) p0).intValue();
                return unit;
            }
        }
    }
}
