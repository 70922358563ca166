/*
 * Row content for the station list. For each row index, it looks up the station and works out from
 * the shared states whether it is selected and whether it is playing. It then emits StationItem
 * with a fresh StationSelectAction for that station. Row lookups use stations, while allStations,
 * context and the Wi-Fi and message states are only forwarded to the action.
 */
package app.update;

import E.V0_2;
import E.i0_2;

import android.content.Context;

import java.util.List;

import ru.miterix.radio.MainActivity;
import ru.miterix.radio.Station;

public final class StationListItems extends e2.j_2 implements d2.g_2 {
    public final List stations;
    public final i0_2 playingIdState;
    public final i0_2 savedIdState;
    public final i0_2 isPlayingState;
    public final MainActivity activity;
    public final List allStations;
    public final Context context;
    public final i0_2 wifiOnlyState;
    public final i0_2 messageState;

    public StationListItems(List list, i0_2 playingId, i0_2 savedId, i0_2 isPlaying, MainActivity mainActivity, List list2, Context context, i0_2 wifiOnly, i0_2 message) {
        super(4);
        this.stations = list;
        this.playingIdState = playingId;
        this.savedIdState = savedId;
        this.isPlayingState = isPlaying;
        this.activity = mainActivity;
        this.allStations = list2;
        this.context = context;
        this.wifiOnlyState = wifiOnly;
        this.messageState = message;
    }

    @Override
    public final Object b0(Object obj, Object obj2, Object obj3, Object obj4) {
        R1.k_2 unit = R1.k_2.a;
        s.c_2 itemScope = (s.c_2) obj;
        int index = ((Number) obj2).intValue();
        E.z_2 composer = (E.z_2) obj3;
        int changed = ((Number) obj4).intValue();
        e2.i_2.e("$this$items", itemScope);
        // When a parameter's change bits are zero, they are filled from composer.f(itemScope) or
        // composer.d(index), which give 4 or 2 and 32 or 16.
        if ((changed & 14) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        if ((changed & 731) != 146 || !composer.C()) {
            // index must lie within stations, and an index past the end throws here.
            Station station = (Station) this.stations.get(index);
            // Paired with composer.u(false) below, and both run only on the emitting path.
            composer.Z(-1049000491);
            String id = station.getId();
            V0_2 playingId = this.playingIdState;
            // Selected: the playing station, or the saved one while nothing plays.
            boolean z = e2.i_2.a(id, (String) playingId.getValue()) || ((String) playingId.getValue() == null && e2.i_2.a(station.getId(), (String) this.savedIdState.getValue()));
            // Both flags start with the same test on the station id and playingId. A playing
            // station is therefore always selected, while a selected station can still show as not
            // playing.
            boolean z2 = e2.i_2.a(station.getId(), (String) playingId.getValue()) && ((Boolean) this.isPlayingState.getValue()).booleanValue();
            i0_2 message = this.messageState;
            i0_2 savedId = this.savedIdState;
            // message and savedId fill the action's message and station-id slots, so tapping this
            // row writes the station's id to savedIdState.
            AboutScreenKt.StationItem(station, z, z2, new StationSelectAction(station, this.activity, this.allStations, this.context, this.wifiOnlyState, message, savedId), composer, 0);
            composer.u(false);
        } else {
            composer.U();
        }
        return unit;
    }
}
