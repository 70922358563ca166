/*
 * Zero-argument action with two behaviors, picked by the constructor used. Variant 0 launches a
 * coroutine in the given scope that runs SettingsLoader with the preferences and four states.
 * Variant 1 drives the play button: it reports the Wi-Fi-only block, starts a station when the
 * controller has no items, or otherwise toggles pause and play and sets TrafficStats.enabled to
 * match. The untyped fields hold different types per variant, and invoke casts them according to
 * variant.
 */
package app.update;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.session.MediaController;

import java.util.Iterator;
import java.util.List;

import ru.miterix.radio.MainActivity;
import ru.miterix.radio.Station;

public final class PlaybackToggleAction extends Lambda implements Function0 {
    public final int variant;
    /**
     * Holds the CoroutineScope in variant 0 and the MainActivity in variant 1.
     */
    public final Object subject;
    /**
     * Holds the SharedPreferences in variant 0 and the station list in variant 1.
     */
    public final Object data;
    /**
     * Holds the usingCache state in variant 0 and the Context in variant 1.
     */
    public final Object extra;
    public final MutableState wifiOnlyState;
    public final MutableState messageState;
    public final MutableState stationIdState;

    /**
     * The four states land in fields named for variant 1. invoke passes them to SettingsLoader in
     * the same order as these parameters, so configLoading, configError, config and usingCache
     * keep their positions.
     */
    public PlaybackToggleAction(CoroutineScope scope, SharedPreferences sharedPreferences, MutableState configLoading, MutableState configError, MutableState config, MutableState usingCache) {
        super(0);
        this.variant = 0;
        this.subject = scope;
        this.data = sharedPreferences;
        this.wifiOnlyState = configLoading;
        this.messageState = configError;
        this.stationIdState = config;
        this.extra = usingCache;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // launch returns at once, so invoke returns Unit before the settings have loaded.
                BuildersKt.launch((CoroutineScope) this.subject, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SettingsLoaderKt.SettingsLoader((SharedPreferences) this.data, this.wifiOnlyState, this.messageState, this.stationIdState, (MutableState) this.extra, continuation));
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity = (MainActivity) this.subject;
                MediaController controller = mainActivity.getController();
                Context context = (Context) this.extra;
                // The Wi-Fi-only check runs before anything else. While blocked, only a pause is
                // performed.
                boolean blocked = AboutScreenKt.isMobileDataRestricted(context, this.wifiOnlyState);
                MutableState message = this.messageState;
                // When the block is on and nothing is playing, or there is no controller, this
                // branch shows the message and does nothing else.
                if (blocked && (controller == null || !controller.isPlaying())) {
                    message.setValue("Включён режим «только по Wi-Fi», на мобильном интернете играть не буду.");
                } else if (controller == null || controller.getMediaItemCount() == 0) {
                    // Nothing queued yet: start the saved station, or the first one.
                    message.setValue("");
                    // For example, a saved id of "b" with stations a and b starts b, and an id not
                    // in the list starts a. An empty list starts nothing, although the message is
                    // still cleared.
                    String savedId = (String) this.stationIdState.getValue();
                    List list = (List) this.data;
                    // A null list throws here, after the message has already been cleared.
                    Intrinsics.checkNotNullParameter(list, "stations");
                    Iterator it = list.iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.areEqual(((Station) next).getId(), savedId)) {
                            obj = next;
                            break;
                        }
                    }
                    Station station = (Station) obj;
                    // With no match, the first station is started instead. If that is
                    // null too, nothing plays.
                    if (station == null) {
                        Station first = (Station) CollectionsKt.firstOrNull(list);
                        if (first != null) {
                            mainActivity.playStation(first);
                        }
                    } else {
                        mainActivity.playStation(station);
                    }
                } else {
                    // The controller is fetched again. A null result leaves both playback and
                    // TrafficStats untouched.
                    MediaController current = mainActivity.getController();
                    if (current != null) {
                        if (current.isPlaying()) {
                            // The flag is changed before the controller call: false on pause and
                            // true on play.
                            TrafficStats.enabled = false;
                            current.pause();
                        } else {
                            TrafficStats.enabled = true;
                            current.play();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 keeps the activity in subject, the station list in data and the context in extra.
     * Variant 1 in invoke reads them back in that order.
     */
    public PlaybackToggleAction(MainActivity mainActivity, List list, Context context, MutableState wifiOnly, MutableState message, MutableState stationId) {
        super(0);
        // This is the only constructor that sets a variant other than 0, so every run of the
        // default branch uses values stored here.
        this.variant = 1;
        this.subject = mainActivity;
        this.data = list;
        this.extra = context;
        this.wifiOnlyState = wifiOnly;
        this.messageState = message;
        this.stationIdState = stationId;
    }
}
