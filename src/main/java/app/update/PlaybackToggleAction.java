package app.update;

import E.i0_2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.session.MediaController;

import java.util.Iterator;
import java.util.List;

import ru.miterix.radio.MainActivity;
import ru.miterix.radio.Station;

/**
 * The constructor fixes the variant. Variant 0 launches SettingsLoader with the preferences.
 * Variant 1 toggles playback. The data field holds the preferences in variant 0 and the station
 * list in variant 1.
 */
public final class PlaybackToggleAction extends e2.j_2 implements d2.a_2 {
    public final int variant;
    public final Object subject;
    public final Object data;
    public final Object extra;
    public final i0_2 wifiOnlyState;
    public final i0_2 messageState;
    public final i0_2 stationIdState;

    public PlaybackToggleAction(s2.e_2 scope, SharedPreferences sharedPreferences, i0_2 wifiOnly, i0_2 message, i0_2 stationId, i0_2 extraState) {
        super(0);
        this.variant = 0;
        this.subject = scope;
        this.data = sharedPreferences;
        this.wifiOnlyState = wifiOnly;
        this.messageState = message;
        this.stationIdState = stationId;
        this.extra = extraState;
    }

    @Override
    public final Object m() {
        switch (this.variant) {
            case 0:
                n2.z_2.p((n2.y_2) this.subject, null, 0, new SettingsLoader((SharedPreferences) this.data, this.wifiOnlyState, this.messageState, this.stationIdState, (i0_2) this.extra, null), 3);
                return R1.k_2.a;
            default:
                MainActivity mainActivity = (MainActivity) this.subject;
                MediaController controller = mainActivity.f();
                Context context = (Context) this.extra;
                // The Wi-Fi-only check runs before anything else. While blocked, even a pause is
                // not performed.
                boolean blocked = AboutScreenKt.isBlockedOnMobileData(context, this.wifiOnlyState);
                i0_2 message = this.messageState;
                if (blocked) {
                    message.setValue("Включён режим «только по Wi-Fi», на мобильном интернете играть не буду.");
                } else if (controller == null || controller.getMediaItemCount() == 0) {
                    // Nothing queued yet: start the saved station, or the first one.
                    message.setValue("");
                    // Searches in list order and stops at the first station whose id matches the
                    // saved one.
                    String str = (String) this.stationIdState.getValue();
                    List list = (List) this.data;
                    e2.i_2.e("stations", list);
                    Iterator it = list.iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        Object next = it.next();
                        if (e2.i_2.a(((Station) next).getId(), str)) {
                            obj = next;
                            break;
                        }
                    }
                    Station station = (Station) obj;
                    // With no match, the station from S1.l_2.j0 is started instead. If that is
                    // null too, nothing plays.
                    if (station == null) {
                        Station first = (Station) S1.l_2.j0(list);
                        if (first != null) {
                            mainActivity.g(list, first);
                        }
                    } else {
                        mainActivity.g(list, station);
                    }
                } else {
                    // The controller is fetched again and null-checked before it is used.
                    MediaController current = mainActivity.f();
                    if (current != null) {
                        if (current.isPlaying()) {
                            // TrafficStats.enabled is set before the controller call, so it
                            // already matches the requested state.
                            TrafficStats.enabled = false;
                            current.pause();
                        } else {
                            TrafficStats.enabled = true;
                            current.play();
                        }
                    }
                }
                return R1.k_2.a;
        }
    }

    /**
     * Variant 1 keeps the activity in subject, the station list in data and the context in extra.
     * Variant 1 in m reads them back in that order.
     */
    public PlaybackToggleAction(MainActivity mainActivity, List list, Context context, i0_2 wifiOnly, i0_2 message, i0_2 stationId) {
        super(0);
        this.variant = 1;
        this.subject = mainActivity;
        this.data = list;
        this.extra = context;
        this.wifiOnlyState = wifiOnly;
        this.messageState = message;
        this.stationIdState = stationId;
    }
}
