/*
 * Builds the top app bar colors from the theme and passes them to C.A.b, together with
 * CachedLambdas.TOP_BAR_TITLE and a lambda built from the three held states. containerColor stays
 * AboutScreenKt.Black. The navigation icon, title and action icon colors come from c0_2.d with
 * D.l_2 values.
 */
package app.update;

import C.Q0_2;
import C.a0_2;
import C.c0_2;

import E.i0_2;

public final class ThemedSurfaceContent extends e2.j_2 implements d2.e_2 {
    public final i0_2 firstActionState;
    public final i0_2 secondActionState;
    public final i0_2 thirdActionState;

    public ThemedSurfaceContent(i0_2 firstState, i0_2 secondState, i0_2 thirdState) {
        super(2);
        this.firstActionState = firstState;
        this.secondActionState = secondState;
        this.thirdActionState = thirdState;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        E.z_2 composer = (E.z_2) obj;
        // When (flags & 11) equals 2 and composer.C() returns true, only composer.U() runs and no
        // colors are built.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.C()) {
            composer.U();
        } else {
            long containerColor = AboutScreenKt.Black;
            // Paired with composer.u(false), which runs after the colors are built and before
            // C.A.b is called.
            composer.Z(2142919275);
            // Inlined default-argument check; the mask leaves this branch unused.
            if ((0x1e & 1) != 0) {
                float containerElevation = D.l_2.a;
                containerColor = c0_2.d(25, composer);
            }
            a0_2 colorScheme = (a0_2) composer.l(c0_2.a);
            float elevation = D.l_2.e;
            e2.i_2.e("$this$applyTonalElevation", colorScheme);
            // When U.o_2.c of containerColor and colorScheme.a() returns true, the scrolled color
            // comes from c0_2.c with the elevation. Otherwise it equals containerColor.
            long scrolledContainerColor = U.o_2.c(containerColor, colorScheme.a()) ? c0_2.c(colorScheme, elevation) : containerColor;
            long navigationIconColor = c0_2.d(D.l_2.d, composer);
            long titleColor = c0_2.d(D.l_2.b, composer);
            long actionIconColor = c0_2.d(D.l_2.f, composer);
            // Top app bar colors.
            Q0_2 colors = new Q0_2(containerColor, scrolledContainerColor, navigationIconColor, titleColor, actionIconColor);
            composer.u(false);
            // The three states are passed to E.y_2 in field order, with 1 as the last argument.
            C.A.b(CachedLambdas.TOP_BAR_TITLE, null, null, p1.s_2.s(composer, 2048197329, new E.y_2(this.firstActionState, this.secondActionState, this.thirdActionState, 1)), null, colors, composer, 3078);
        }
        return R1.k_2.a;
    }
}
