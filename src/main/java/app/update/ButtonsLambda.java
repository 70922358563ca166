/*
 * Supplies the inner content of several buttons as composable lambdas. Five shared instances
 * differ only in variant, and z switches on it. Variants 0 to 3 each emit one text label, and any
 * other value emits a refresh icon followed by a black "Повторить" label. z receives the button's
 * receiver scope, the composer and a change mask. In every branch, when (mask & 81) equals 16 and
 * composer.C() returns true, composer.U() is called in place of emitting anything. CachedLambdas
 * wraps each instance once for callers.
 */
package app.update;

import C.P0_2;
import C.p0_2;

import E.U0_2;
import E.j0_2;

public final class ButtonsLambda extends e2.j_2 implements d2.f_2 {
    /**
     * Every instance passes 3 as the first argument. Only the second, the variant, selects the
     * branch in z.
     */
    public static final ButtonsLambda CLOSE_TEXT = new ButtonsLambda(3, 0);
    /**
     * BACK_TEXT and SECOND_BACK_TEXT run identical branches and produce the same gray "НАЗАД"
     * label.
     */
    public static final ButtonsLambda BACK_TEXT = new ButtonsLambda(3, 1);
    public static final ButtonsLambda WRITE_TO_AUTHOR_TEXT = new ButtonsLambda(3, 2);
    public static final ButtonsLambda SECOND_BACK_TEXT = new ButtonsLambda(3, 3);
    public static final ButtonsLambda RETRY_CONTENT = new ButtonsLambda(3, 4);

    public final int variant;

    public ButtonsLambda(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object z(Object obj, Object obj2, Object obj3) {
        // The same unit value is returned from every branch, whether it was skipped or not.
        Object unit = R1.k_2.a;
        switch (Integer.valueOf(this.variant).intValue()) {
            case 0:
                r.M_2 scope = (r.M_2) obj;
                E.z_2 composer = (E.z_2) obj2;
                int changed = ((Number) obj3).intValue();
                e2.i_2.e("$this$TextButton", scope);
                if ((changed & 81) != 16 || !composer.C()) {
                    j0_2 local = E.A.a;
                    // Across the text branches only the label and its color change. The null, zero
                    // and false arguments and the trailing 390, 0, 131066 are the same in each.
                    P0_2.b("ЗАКРЫТЬ", null, AboutScreenKt.Accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 1:
                r.M_2 scope2 = (r.M_2) obj;
                E.z_2 composer2 = (E.z_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                e2.i_2.e("$this$Button", scope2);
                if ((changed2 & 81) != 16 || !composer2.C()) {
                    j0_2 local2 = E.A.a;
                    P0_2.b("НАЗАД", null, AboutScreenKt.Gray, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 390, 0, 131066);
                    break;
                } else {
                    composer2.U();
                    break;
                }
            case 2:
                r.M_2 scope3 = (r.M_2) obj;
                E.z_2 composer3 = (E.z_2) obj2;
                int changed3 = ((Number) obj3).intValue();
                e2.i_2.e("$this$Button", scope3);
                if ((changed3 & 81) != 16 || !composer3.C()) {
                    j0_2 local3 = E.A.a;
                    P0_2.b("НАПИСАТЬ АВТОРУ", null, AboutScreenKt.Accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 390, 0, 131066);
                    break;
                } else {
                    composer3.U();
                    break;
                }
            case 3:
                r.M_2 scope4 = (r.M_2) obj;
                E.z_2 composer4 = (E.z_2) obj2;
                int changed4 = ((Number) obj3).intValue();
                e2.i_2.e("$this$Button", scope4);
                if ((changed4 & 81) != 16 || !composer4.C()) {
                    j0_2 local4 = E.A.a;
                    P0_2.b("НАЗАД", null, AboutScreenKt.Gray, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 390, 0, 131066);
                    break;
                } else {
                    composer4.U();
                    break;
                }
            // Reached by RETRY_CONTENT's variant 4 and by any variant outside 0 to 3.
            default:
                r.M_2 scope5 = (r.M_2) obj;
                E.z_2 composer5 = (E.z_2) obj2;
                int changed5 = ((Number) obj3).intValue();
                e2.i_2.e("$this$Button", scope5);
                if ((changed5 & 81) != 16 || !composer5.C()) {
                    // The Filled.Refresh icon is built once and then cached.
                    Y.e_2 icon = a.a_2.b;
                    // The icon is kept in the static field a.a_2.b. The path below is built only
                    // on a call that finds that field null, and later calls reuse the stored
                    // value.
                    if (icon == null) {
                        Y.d_2 builder = new Y.d_2("Filled.Refresh");
                        int fillType = Y.D_2.a;
                        U.H_2 fill = new U.H_2(U.o_2.b);
                        U0_2 path = new U0_2(1);
                        path.g(17.65f, 6.35f);
                        path.a(new Y.i_2(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f));
                        path.c(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                        path.a(new Y.r_2(3.57f, 8.0f, 7.99f, 8.0f));
                        path.c(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                        path.d(-2.08f);
                        path.c(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                        path.c(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        path.a(new Y.r_2(2.69f, -6.0f, 6.0f, -6.0f));
                        path.c(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        path.e(13.0f, 11.0f);
                        path.d(7.0f);
                        path.a(new Y.t_2(4.0f));
                        path.f(-2.35f, 2.35f);
                        path.b();
                        // The finished path and the fill are handed to the builder before
                        // builder.b() is called. The value it returns is both drawn and kept in
                        // the cache.
                        Y.d_2.a(builder, path.h_2, fill);
                        icon = builder.b();
                        a.a_2.b = icon;
                    }
                    // The icon is emitted first, then the call given the value 8, then the label.
                    // The icon and the label both use AboutScreenKt.Black.
                    p0_2.a(icon, null, null, AboutScreenKt.Black, composer5, 3120);
                    x1.f_2.d(composer5, androidx.compose.foundation.layout.c_2.g(P.j_2.b, 8));
                    // Unlike the other labels, this one also passes u0.k_2.l and uses the
                    // different trailing ints 196998 and 131034.
                    P0_2.b("Повторить", null, AboutScreenKt.Black, 0L, null, u0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 196998, 0, 131034);
                    break;
                } else {
                    composer5.U();
                    break;
                }
        }
        return unit;
    }
}
