/*
 * Calls AboutScreenKt.StationItem again with the station, the two flags and the click action
 * captured at construction. It adds the composer handed to B and changedFlags with bit 0 set.
 */
package app.update;

import ru.miterix.radio.Station;

public final class StationItemLambda extends e2.j_2 implements d2.e_2 {
    public final Station station;
    public final boolean isPlaying;
    public final boolean isSelected;
    public final d2.a_2 onClick;
    public final int changedFlags;
    public StationItemLambda(Station station, boolean isPlaying, boolean isSelected, StationSelectAction onClick, int changedFlags) {
        super(2);
        this.station = station;
        this.isPlaying = isPlaying;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        E.z_2 composer = (E.z_2) composerObj;
        ((Number) changedObj).intValue();
        // onClick is stored as d2.a_2 but cast back to StationSelectAction. The constructor only
        // accepts that type, and the field is final.
        AboutScreenKt.StationItem(this.station, this.isPlaying, this.isSelected, (StationSelectAction) this.onClick, composer, E.A.N(this.changedFlags | 1));
        return R1.k_2.a;
    }
}
