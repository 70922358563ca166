package app.update;

import E.i0_2;

import android.content.Context;

import java.util.List;

import ru.miterix.radio.MainActivity;
import ru.miterix.radio.Station;

/**
 * The constructor fixes the variant. The first constructor gives 0, which launches
 * UpdateInstaller. The second gives 1, which selects a station. The Object fields hold different
 * types in each variant.
 */
public final class StationSelectAction extends e2.j_2 implements d2.a_2 {
    public final int variant;
    public final Object subject;
    public final Object owner;
    public final Object payload;
    public final Context context;
    public final i0_2 wifiOnlyState;
    public final i0_2 messageState;
    public final i0_2 stationIdState;

    public StationSelectAction(s2.e_2 scope, Context context, i0_2 wifiOnly, i0_2 message, i0_2 stationId, i0_2 ownerState, i0_2 payloadState) {
        super(0);
        this.variant = 0;
        this.subject = scope;
        this.context = context;
        this.wifiOnlyState = wifiOnly;
        this.messageState = message;
        this.stationIdState = stationId;
        this.owner = ownerState;
        this.payload = payloadState;
    }

    @Override
    public final Object m() {
        switch (this.variant) {
            case 0:
                // The owner and payload casts hold only for variant 0, whose constructor stored
                // i0_2 states in those fields.
                n2.z_2.p((n2.y_2) this.subject, null, 0, new UpdateInstaller(this.context, this.wifiOnlyState, this.messageState, this.stationIdState, (i0_2) this.owner, (i0_2) this.payload, null), 3);
                return R1.k_2.a;
            default:
                Context context = this.context;
                i0_2 wifiOnly = this.wifiOnlyState;
                // Selection is refused while Wi-Fi-only mode blocks mobile data. Only the message
                // changes, and the stored station id and playback stay as they were.
                boolean blocked = AboutScreenKt.isBlockedOnMobileData(context, wifiOnly);
                i0_2 message = this.messageState;
                if (blocked) {
                    message.setValue("Включён режим «только по Wi-Fi», на мобильном интернете играть не буду.");
                } else {
                    // The old message is cleared, then the id is stored before playback starts.
                    // The full station list and the chosen station go to g.
                    message.setValue("");
                    Station station = (Station) this.subject;
                    String id = station.getId();
                    this.stationIdState.setValue(id);
                    ((MainActivity) this.owner).g((List) this.payload, station);
                }
                return R1.k_2.a;
        }
    }

    public StationSelectAction(Station station, MainActivity mainActivity, List list, Context context, i0_2 wifiOnly, i0_2 message, i0_2 stationId) {
        super(0);
        this.variant = 1;
        this.subject = station;
        this.owner = mainActivity;
        this.payload = list;
        this.context = context;
        this.wifiOnlyState = wifiOnly;
        this.messageState = message;
        this.stationIdState = stationId;
    }
}
