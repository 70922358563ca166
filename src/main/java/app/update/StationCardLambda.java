/*
 * Fills the content of one station card, taking the card scope, the composer and a changed mask.
 * It shows the station name in white at size 18. Only when isPlaying is true, it adds a second
 * line at size 12 in the accent color, which reads "играет" if isSelected is true and "выбрана"
 * otherwise.
 */
package app.update;

import C.P0_2;

import E.I0_2;
import E.t0_2;

import ru.miterix.radio.Station;

public final class StationCardLambda extends e2.j_2 implements d2.f_2 {
    public final Station station;
    public final boolean isPlaying;
    public final boolean isSelected;
    public StationCardLambda(Station station, boolean isPlaying, boolean isSelected) {
        super(3);
        this.station = station;
        this.isPlaying = isPlaying;
        this.isSelected = isSelected;
    }

    @Override
    public final Object z(Object scopeObj, Object composerObj, Object changedObj) {
        r.r_2 cardScope = (r.r_2) scopeObj;
        E.z_2 composer = (E.z_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        // cardScope is checked under the name $this$Card before the mask is read.
        e2.i_2.e("$this$Card", cardScope);
        // The mask keeps bits 1, 16 and 64, and the result must be exactly 16 for the skip check.
        // So 16 and 48 may skip, while 17 and 80 always build.
        if ((changed & 81) == 16 && composer.C()) {
            composer.U();
        } else {
            P.m_2 padded_col = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.b_2.c(P.j_2.b, 15));
            r.c_2 top = r.g_2.f;
            composer.Z(693286680);
            g0.B_2 row_measure = r.L_2.a(top, composer);
            composer.Z(-1323940314);
            int compositeKeyHash = composer.N_3;
            t0_2 currentCompositionLocalMap = composer.o();
            i0.k_2.e.getClass();
            i0.o_2 constructor = i0.j_2.b;
            L.a_2 materializerOf = o1.C_2.I(padded_col);
            // If composer.a is not an E.a_2, E.A.B() runs and the method throws, so nothing below
            // runs.
            if (!(composer.a instanceof E.a_2)) {
                E.A.B();
                throw null;
            }
            composer.c0();
            if (composer.M) {
                composer.n(constructor);
            } else {
                composer.n0();
            }
            E.A.L(composer, i0.j_2.f, row_measure);
            E.A.L(composer, i0.j_2.e, currentCompositionLocalMap);
            i0.i_2 setCompositeKeyHash = i0.j_2.i;
            if (composer.M || !e2.i_2.a(composer.E(), Integer.valueOf(compositeKeyHash))) {
                C.B_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            r.i_2.c(0, materializerOf, new I0_2(composer), composer, 2058660585);
            String stationName = this.station.getName();
            long nameColor = AboutScreenKt.White;
            long position = x1.f_2.M(18);
            String text = stationName;
            P0_2.b(text, r.M_2.a(), nameColor, position, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
            // This Z call and the u(false) after r.i_2.d both run whatever isPlaying is, so both
            // branches make the same paired calls.
            composer.Z(-551679799);
            if (this.isPlaying) {
                String status;
                if (this.isSelected) {
                    status = "играет";
                } else {
                    status = "выбрана";
                }
                text = status;
                long position2 = x1.f_2.M(12);
                // Unlike the name line, this line passes u0.k_2.l in the sixth slot and uses flags
                // 200064 and 131026.
                P0_2.b(text, null, AboutScreenKt.Accent, position2, null, u0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            }
            r.i_2.d(composer, false, false, true, false);
            composer.u(false);
        }
        return R1.k_2.a;
    }
}
