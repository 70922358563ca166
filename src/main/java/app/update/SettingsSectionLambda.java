/*
 * Builds one group that holds three SwitchRow calls in a fixed order, followed by two caption
 * lines in gray at size 12. Each row takes its boolean and its callback object from the
 * constructor, and the captions come from boostTitle and wifiTitle. When the changed mask and
 * composer.C() allow it, B calls composer.U() instead of building anything.
 */
package app.update;

import C.P0_2;

import E.I0_2;
import E.t0_2;

public final class SettingsSectionLambda extends e2.j_2 implements d2.e_2 {
    public final boolean boostEnabled;
    public final d2.c_2 boostState;
    public final boolean bassEnabled;
    public final d2.c_2 bassState;
    public final boolean wifiOnly;
    public final d2.c_2 wifiState;
    public final String boostTitle;
    public final String wifiTitle;
    public SettingsSectionLambda(boolean boostEnabled, AudioEffectToggle boostState, boolean bassEnabled, AudioEffectToggle bassState, boolean wifiOnly, D0.l_2 wifiState, String boostTitle, String wifiTitle) {
        super(2);
        this.boostEnabled = boostEnabled;
        this.boostState = boostState;
        this.bassEnabled = bassEnabled;
        this.bassState = bassState;
        this.wifiOnly = wifiOnly;
        this.wifiState = wifiState;
        this.boostTitle = boostTitle;
        this.wifiTitle = wifiTitle;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        String wifiTitle;
        L.a_2 materializerOf;
        String boostTitle;
        long fontSize, fontSize2, gray;
        E.z_2 composer = (E.z_2) composerObj;
        // Only the bits 1, 2 and 8 of the mask are tested, and they must read exactly 2. So 2 and
        // 6 reach the composer.C() check, while 3 and 10 go straight to building.
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.C()) {
            composer.U();
        } else {
            composer.Z(-483455358);
            P.j_2 modifier = P.j_2.b;
            r.d_2 arrangement = r.g_2.a;
            g0.B_2 columnMeasurePolicy = r.q_2.a(composer);
            composer.Z(-1323940314);
            int compositeKeyHash = composer.N_3;
            t0_2 currentCompositionLocalMap = composer.o();
            i0.k_2.e.getClass();
            i0.o_2 constructor = i0.j_2.b;
            materializerOf = o1.C_2.I(modifier);
            // If composer.a is not an E.a_2, E.A.B() runs and the method throws, so the group is
            // built only after this check passes.
            if (!(composer.a instanceof E.a_2)) {
                E.A.B();
                throw null;
            }
            composer.c0();
            // composer.M chooses between composer.n(constructor) and composer.n0(), and exactly
            // one of them runs before the two E.A.L calls.
            if (composer.M) {
                composer.n(constructor);
            } else {
                composer.n0();
            }
            E.A.L(composer, i0.j_2.f, columnMeasurePolicy);
            E.A.L(composer, i0.j_2.e, currentCompositionLocalMap);
            i0.i_2 setCompositeKeyHash = i0.j_2.i;
            // The key hash step runs when composer.M is true, or when e2.i_2.a returns false for
            // composer.E() and compositeKeyHash.
            if (composer.M || !e2.i_2.a(composer.E(), Integer.valueOf(compositeKeyHash))) {
                C.B_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            r.i_2.c(0, materializerOf, new I0_2(composer), composer, 2058660585);
            // Every row uses the literal flag 6; only the boolean and the callback come from
            // fields.
            AboutScreenKt.SwitchRow("Выравнивание громкости", this.boostEnabled, this.boostState, composer, 6);
            AboutScreenKt.SwitchRow("Усиление баса", this.bassEnabled, this.bassState, composer, 6);
            AboutScreenKt.SwitchRow("Только по Wi-Fi", this.wifiOnly, this.wifiState, composer, 6);
            x1.f_2.d(composer, androidx.compose.foundation.layout.c_2.e(modifier, 10));
            // Both captions share gray and the size from x1.f_2.M(12), and boostTitle is drawn
            // before wifiTitle.
            gray = AboutScreenKt.Gray;
            fontSize = x1.f_2.M(12);
            boostTitle = this.boostTitle;
            P0_2.b(boostTitle, null, gray, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            fontSize2 = x1.f_2.M(12);
            wifiTitle = this.wifiTitle;
            P0_2.b(wifiTitle, null, gray, fontSize2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            r.i_2.d(composer, false, true, false, false);
        }
        return R1.k_2.a;
    }
}
