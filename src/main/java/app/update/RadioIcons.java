/*
 * Defines nine shared two-argument callables, each tagged with a variant number that B uses to
 * pick what to emit through the composer argument. Variants 0 and 1 and the default case pass a
 * text string to P0_2.b, and variants 2 to 7 pass a path-built image with a description string to
 * p0_2.a. Each image is built only the first time and then stored in a static field on another
 * class, so later calls of the same variant reuse it. Every case first runs the same skip test on
 * the changed flags and returns the same R1.k_2.a value.
 */
package app.update;

import C.P0_2;
import C.p0_2;

import E.U0_2;
import E.j0_2;

import java.util.ArrayList;

public final class RadioIcons extends e2.j_2 implements d2.e_2 {
    /**
     * Picks the branch in B: values 0 to 7 have their own cases, while 8 (timerOffIcon) and any
     * other value fall to the default text case.
     */
    public final int variant;

    /**
     * Each shared instance passes arity 2, with variants numbered 0 to 8 in declaration order, so
     * a new variant needs its own case or it renders the default text.
     */
    public static final RadioIcons titleIcon = new RadioIcons(2, 0);

    public static final RadioIcons settingsIcon = new RadioIcons(2, 1);

    public static final RadioIcons newReleasesIcon = new RadioIcons(2, 2);

    public static final RadioIcons graphicEqIcon = new RadioIcons(2, 3);

    public static final RadioIcons infoIcon = new RadioIcons(2, 4);

    public static final RadioIcons skipPreviousIcon = new RadioIcons(2, 5);

    public static final RadioIcons skipNextIcon = new RadioIcons(2, 6);

    public static final RadioIcons recordIcon = new RadioIcons(2, 7);

    public static final RadioIcons timerOffIcon = new RadioIcons(2, 8);

    /**
     * The arity goes to the superclass unchanged and the variant is stored for B's switch.
     */
    public RadioIcons(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    /**
     * Both arguments arrive as Object and are cast in every case, so a changed value that is not a
     * Number, or a composer of another type, throws ClassCastException.
     */
    @Override
    public final Object B(Object composerObject, Object changed) {
        E.z_2 composer;
        R1.k_2 unit = R1.k_2.a;
        switch (this.variant) {
            case 0:
                composer = (E.z_2) composerObject;
                // Masking with 11 (binary 1011) yields 2 only when bit 1 is set and bits 0 and 3
                // are clear: 2 and 6 give 2, while 3 gives 3 and 10 gives 10. When the result is 2
                // and C() returns true, only U() is called and nothing is emitted.
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.U();
                } else {
                    j0_2 compositionLocal = E.A.a;
                    // The title case differs from the default case by passing
                    // AboutScreenKt.Accent, u0.k_2.l and a different set of trailing int
                    // arguments.
                    P0_2.b("PHOENIX RADIO", null, AboutScreenKt.Accent, 0L, null, u0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
                }
                return unit;
            case 1:
                composer = (E.z_2) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.U();
                } else {
                    j0_2 compositionLocal1 = E.A.a;
                    // Same call and styling as case 0, with only the text changed.
                    P0_2.b("НАСТРОЙКИ", null, AboutScreenKt.Accent, 0L, null, u0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
                }
                return unit;
            case 2:
                composer = (E.z_2) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.U();
                } else {
                    // The static o1.C_2.a_3 is null until this case first runs; after that the
                    // stored image is reused and none of the path calls below run again.
                    Y.e_2 imageVector = o1.C_2.a_3;
                    if (imageVector == null) {
                        Y.d_2 builder = new Y.d_2("Filled.NewReleases");
                        int fillType = Y.D_2.a;
                        U.H_2 solidColor = new U.H_2(U.o_2.b);
                        U0_2 pathBuilder = new U0_2(1);
                        // These calls depend on their order, since each one appends the next step
                        // to the builder's recorded path, and that recorded path is read
                        // afterwards through pathBuilder.h_2.
                        pathBuilder.g(23.0f, 12.0f);
                        pathBuilder.f(-2.44f, -2.78f);
                        pathBuilder.f(0.34f, -3.68f);
                        pathBuilder.f(-3.61f, -0.82f);
                        pathBuilder.f(-1.89f, -3.18f);
                        pathBuilder.e(12.0f, 3.0f);
                        pathBuilder.e(8.6f, 1.54f);
                        pathBuilder.e(6.71f, 4.72f);
                        pathBuilder.f(-3.61f, 0.81f);
                        pathBuilder.f(0.34f, 3.68f);
                        pathBuilder.e(1.0f, 12.0f);
                        pathBuilder.f(2.44f, 2.78f);
                        pathBuilder.f(-0.34f, 3.69f);
                        pathBuilder.f(3.61f, 0.82f);
                        pathBuilder.f(1.89f, 3.18f);
                        pathBuilder.e(12.0f, 21.0f);
                        pathBuilder.f(3.4f, 1.46f);
                        pathBuilder.f(1.89f, -3.18f);
                        pathBuilder.f(3.61f, -0.82f);
                        pathBuilder.f(-0.34f, -3.68f);
                        pathBuilder.e(23.0f, 12.0f);
                        pathBuilder.b();
                        pathBuilder.g(13.0f, 17.0f);
                        pathBuilder.d(-2.0f);
                        pathBuilder.j(-2.0f);
                        pathBuilder.d(2.0f);
                        pathBuilder.j(2.0f);
                        pathBuilder.b();
                        pathBuilder.g(13.0f, 13.0f);
                        pathBuilder.d(-2.0f);
                        pathBuilder.e(11.0f, 7.0f);
                        pathBuilder.d(2.0f);
                        pathBuilder.j(6.0f);
                        pathBuilder.b();
                        // The recorded steps and the solid fill go to Y.d_2.a, and builder.b()
                        // then produces the image that is stored for reuse.
                        Y.d_2.a(builder, pathBuilder.h_2, solidColor);
                        imageVector = builder.b();
                        o1.C_2.a_3 = imageVector;
                    }
                    // The image is drawn with its description string, tinted AboutScreenKt.White,
                    // with the constant 3120 as the last argument.
                    p0_2.a(imageVector, "Что нового", null, AboutScreenKt.White, composer, 3120);
                }
                return unit;
            case 3:
                composer = (E.z_2) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.U();
                } else {
                    // This case has its own cache field, g2.a_2.a_3, separate from case 2, so the
                    // two images never overwrite each other.
                    Y.e_2 imageVector2 = g2.a_2.a_3;
                    if (imageVector2 == null) {
                        Y.d_2 builder2 = new Y.d_2("Filled.GraphicEq");
                        int fillType3 = Y.D_2.a;
                        U.H_2 solidColor2 = new U.H_2(U.o_2.b);
                        U0_2 pathBuilder2 = new U0_2(1);
                        pathBuilder2.g(7.0f, 18.0f);
                        pathBuilder2.d(2.0f);
                        pathBuilder2.e(9.0f, 6.0f);
                        pathBuilder2.e(7.0f, 6.0f);
                        pathBuilder2.j(12.0f);
                        pathBuilder2.b();
                        pathBuilder2.g(11.0f, 22.0f);
                        pathBuilder2.d(2.0f);
                        pathBuilder2.e(13.0f, 2.0f);
                        pathBuilder2.d(-2.0f);
                        pathBuilder2.j(20.0f);
                        pathBuilder2.b();
                        pathBuilder2.g(3.0f, 14.0f);
                        pathBuilder2.d(2.0f);
                        pathBuilder2.j(-4.0f);
                        pathBuilder2.e(3.0f, 10.0f);
                        pathBuilder2.j(4.0f);
                        pathBuilder2.b();
                        pathBuilder2.g(15.0f, 18.0f);
                        pathBuilder2.d(2.0f);
                        pathBuilder2.e(17.0f, 6.0f);
                        pathBuilder2.d(-2.0f);
                        pathBuilder2.j(12.0f);
                        pathBuilder2.b();
                        pathBuilder2.g(19.0f, 10.0f);
                        pathBuilder2.j(4.0f);
                        pathBuilder2.d(2.0f);
                        pathBuilder2.j(-4.0f);
                        pathBuilder2.d(-2.0f);
                        pathBuilder2.b();
                        Y.d_2.a(builder2, pathBuilder2.h_2, solidColor2);
                        imageVector2 = builder2.b();
                        g2.a_2.a_3 = imageVector2;
                    }
                    // The tint and trailing constant are the same as in case 2; only the image and
                    // description differ.
                    p0_2.a(imageVector2, "Звук и трафик", null, AboutScreenKt.White, composer, 3120);
                }
                return unit;
            case 4:
                composer = (E.z_2) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.U();
                } else {
                    // Cases 4 and 5 cache into two fields of the same class, r.s_2.c and r.s_2.d;
                    // swapping them would show the wrong image for whichever case ran second.
                    Y.e_2 imageVector3 = r.s_2.c;
                    if (imageVector3 == null) {
                        Y.d_2 builder4 = new Y.d_2("Filled.Info");
                        int fillType4 = Y.D_2.a;
                        U.H_2 solidColor3 = new U.H_2(U.o_2.b);
                        U0_2 pathBuilder3 = new U0_2(1);
                        pathBuilder3.g(12.0f, 2.0f);
                        // Unlike the other path cases, this one adds prebuilt step objects (Y.i_2,
                        // Y.r_2, Y.l_2) through a() between the direct calls.
                        pathBuilder3.a(new Y.i_2(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f));
                        pathBuilder3.a(new Y.r_2(4.48f, 10.0f, 10.0f, 10.0f));
                        pathBuilder3.a(new Y.r_2(10.0f, -4.48f, 10.0f, -10.0f));
                        pathBuilder3.a(new Y.l_2());
                        pathBuilder3.b();
                        pathBuilder3.g(13.0f, 17.0f);
                        pathBuilder3.d(-2.0f);
                        pathBuilder3.j(-6.0f);
                        pathBuilder3.d(2.0f);
                        pathBuilder3.j(6.0f);
                        pathBuilder3.b();
                        pathBuilder3.g(13.0f, 9.0f);
                        pathBuilder3.d(-2.0f);
                        pathBuilder3.e(11.0f, 7.0f);
                        pathBuilder3.d(2.0f);
                        pathBuilder3.j(2.0f);
                        pathBuilder3.b();
                        Y.d_2.a(builder4, pathBuilder3.h_2, solidColor3);
                        imageVector3 = builder4.b();
                        r.s_2.c = imageVector3;
                    }
                    p0_2.a(imageVector3, "О приложении", null, AboutScreenKt.White, composer, 3120);
                }
                return unit;
            case 5:
                composer = (E.z_2) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.U();
                } else {
                    // Built once in the same way as case 4 but stored in r.s_2.d, which case 4
                    // does not read.
                    Y.e_2 imageVector4 = r.s_2.d;
                    if (imageVector4 == null) {
                        Y.d_2 builder5 = new Y.d_2("Filled.SkipPrevious");
                        int fillType5 = Y.D_2.a;
                        U.H_2 solidColor4 = new U.H_2(U.o_2.b);
                        U0_2 pathBuilder4 = new U0_2(1);
                        pathBuilder4.g(6.0f, 6.0f);
                        pathBuilder4.d(2.0f);
                        pathBuilder4.j(12.0f);
                        pathBuilder4.e(6.0f, 18.0f);
                        pathBuilder4.b();
                        pathBuilder4.g(9.5f, 12.0f);
                        pathBuilder4.f(8.5f, 6.0f);
                        pathBuilder4.e(18.0f, 6.0f);
                        pathBuilder4.b();
                        Y.d_2.a(builder5, pathBuilder4.h_2, solidColor4);
                        imageVector4 = builder5.b();
                        r.s_2.d = imageVector4;
                    }
                    p0_2.a(imageVector4, "Предыдущая станция", null, AboutScreenKt.White, composer, 3120);
                }
                return unit;
            case 6:
                composer = (E.z_2) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.U();
                } else {
                    // Shares the class g2.a_2 with case 3 but uses its field b, so the two cached
                    // images stay separate.
                    Y.e_2 imageVector5 = g2.a_2.b;
                    if (imageVector5 == null) {
                        Y.d_2 builder6 = new Y.d_2("Filled.SkipNext");
                        int fillType6 = Y.D_2.a;
                        U.H_2 solidColor5 = new U.H_2(U.o_2.b);
                        U0_2 pathBuilder5 = new U0_2(1);
                        pathBuilder5.g(6.0f, 18.0f);
                        pathBuilder5.f(8.5f, -6.0f);
                        pathBuilder5.e(6.0f, 6.0f);
                        pathBuilder5.j(12.0f);
                        pathBuilder5.b();
                        pathBuilder5.g(16.0f, 6.0f);
                        pathBuilder5.j(12.0f);
                        pathBuilder5.d(2.0f);
                        // A Y.t_2 step object is inserted between the direct calls, and its place
                        // in the order shapes the result.
                        pathBuilder5.a(new Y.t_2(6.0f));
                        pathBuilder5.d(-2.0f);
                        pathBuilder5.b();
                        Y.d_2.a(builder6, pathBuilder5.h_2, solidColor5);
                        imageVector5 = builder6.b();
                        g2.a_2.b = imageVector5;
                    }
                    p0_2.a(imageVector5, "Следующая станция", null, AboutScreenKt.White, composer, 3120);
                }
                return unit;
            case 7:
                composer = (E.z_2) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.U();
                } else {
                    // This case fills an ArrayList directly with step objects instead of using
                    // U0_2, and passes that list where the other cases pass pathBuilder.h_2.
                    Y.e_2 imageVector6 = a.a_2.a;
                    if (imageVector6 == null) {
                        Y.d_2 builder7 = new Y.d_2("Filled.FiberManualRecord");
                        int fillType7 = Y.D_2.a;
                        U.H_2 solidColor6 = new U.H_2(U.o_2.b);
                        ArrayList arrayList = new ArrayList<>();
                        arrayList.add(new Y.k_2(12.0f, 12.0f));
                        arrayList.add(new Y.q_2());
                        arrayList.add(new Y.m_2(16.0f));
                        arrayList.add(new Y.m_2(-16.0f));
                        Y.d_2.a(builder7, arrayList, solidColor6);
                        imageVector6 = builder7.b();
                        a.a_2.a = imageVector6;
                    }
                    // Both the description and the tint come from RecordingState.isSaving(): when
                    // it is true, the stop-recording text with AboutScreenKt.Accent; when it is
                    // false, the record text with AboutScreenKt.White. The last argument here is
                    // 0, not the 3120 used by the other image cases.
                    p0_2.a(imageVector6, RecordingState.isSaving() ? "Остановить запись эфира" : "Записать эфир", null, RecordingState.isSaving() ? AboutScreenKt.Accent : AboutScreenKt.White, composer, 0);
                }
                return unit;
            // Reached by variant 8 and by any variant not matched above.
            default:
                composer = (E.z_2) composerObject;
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.U();
                } else {
                    j0_2 compositionLocal2 = E.A.a;
                    // Unlike cases 0 and 1, no color or u0.k_2.l is supplied, so only the text and
                    // the trailing constants 6 and 131070 differ from the zero and null defaults.
                    P0_2.b("Выключить таймер", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
        }
    }
}
