/*
 * Draws a timer icon whose description and tint follow timerActive. When active it uses the accent
 * color and the longer description; otherwise it uses white and the short one. The vector is built
 * on the first call into the static field o1.C_2.b, and later calls reuse it.
 */
package app.update;

import C.p0_2;

import E.U0_2;

public final class TimerIconLambda extends e2.j_2 implements d2.e_2 {
    public final boolean timerActive;
    public TimerIconLambda(boolean timerActive) {
        super(2);
        this.timerActive = timerActive;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        E.z_2 composer = (E.z_2) composerObj;
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.C()) {
            composer.U();
        } else {
            Y.e_2 icon;
            // Иконка Filled.Timer строится один раз и кешируется.
            if (o1.C_2.b == null) {
                // Two paths with black fill are added in order: the first starts at (9, 1). The
                // second starts at (19.03, 7.39) and holds a second closed shape that starts at
                // (13, 14).
                Y.d_2 builder = new Y.d_2("Filled.Timer");
                int defaultFillType = Y.D_2.a;
                long blackColor = U.o_2.b;
                U.H_2 fill = new U.H_2(blackColor);
                U0_2 path = new U0_2(1);
                path.g(9.0F, 1.0F);
                path.d(6.0F);
                path.j(2.0F);
                path.d(-6.0F);
                path.b();
                Y.d_2.a(builder, path.h_2, fill);
                U.H_2 fill2 = new U.H_2(blackColor);
                U0_2 path2 = new U0_2(1);
                path2.g(19.03F, 7.39F);
                path2.f(1.42F, -1.42F);
                path2.c(-0.43F, -0.51F, -0.9F, -0.99F, -1.41F, -1.41F);
                path2.f(-1.42F, 1.42F);
                path2.a(new Y.i_2(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F));
                path2.c(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                path2.c(0.0F, 4.97F, 4.02F, 9.0F, 9.0F, 9.0F);
                path2.a(new Y.r_2(9.0F, -4.03F, 9.0F, -9.0F));
                path2.a(new Y.i_2(21.0F, 10.88F, 20.26F, 8.93F, 19.03F, 7.39F));
                path2.b();
                path2.g(13.0F, 14.0F);
                path2.d(-2.0F);
                path2.a(new Y.t_2(8.0F));
                path2.d(2.0F);
                path2.a(new Y.t_2(14.0F));
                path2.b();
                Y.d_2.a(builder, path2.h_2, fill2);
                // builder.b() runs only after both paths are added, and its result is stored
                // before use, so later calls skip the whole build.
                icon = builder.b();
                o1.C_2.b = icon;
            } else {
                icon = o1.C_2.b;
            }
            // Only the description and the tint change with timerActive; the null third argument
            // and flag 0 stay the same.
            p0_2.a(icon, 
                    this.timerActive ? "Таймер сна включён, изменить" : "Таймер сна", null, this.timerActive ? AboutScreenKt.Accent : AboutScreenKt.White, composer, 0);
        }
        return R1.k_2.a;
    }
}
