/*
 * Zero-argument action with two behaviors, chosen by the constructor used. Variant 0 launches a
 * coroutine in the given scope that runs UpdateInstaller with the context and five states. Variant
 * 1 handles a tap on one station. With the Wi-Fi-only block on, it only sets the message;
 * otherwise it clears the message, stores the station id and asks MainActivity to play the
 * station. The untyped fields hold different types per variant, and invoke casts them by variant.
 */
package app.update;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;

import ru.miterix.radio.MainActivity;
import ru.miterix.radio.Station;

public final class StationSelectAction extends Lambda implements Function0 {
    public final int variant;
    /**
     * Holds the CoroutineScope in variant 0 and the tapped Station in variant 1.
     */
    public final Object subject;
    /**
     * Holds the progress state in variant 0 and the MainActivity in variant 1.
     */
    public final Object owner;
    /**
     * Holds the installStarted state in variant 0 and the station list in variant 1.
     */
    public final Object payload;
    public final Context context;
    public final MutableState wifiOnlyState;
    public final MutableState messageState;
    public final MutableState stationIdState;

    /**
     * The states are stored in fields named for variant 1. invoke hands them to UpdateInstaller in
     * this parameter order: updateInfo, downloading, failed, progress, installStarted.
     */
    public StationSelectAction(CoroutineScope scope, Context context, MutableState updateInfo, MutableState downloading, MutableState failed, MutableState progress, MutableState installStarted) {
        super(0);
        this.variant = 0;
        this.subject = scope;
        this.context = context;
        this.wifiOnlyState = updateInfo;
        this.messageState = downloading;
        this.stationIdState = failed;
        this.owner = progress;
        this.payload = installStarted;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The owner and payload casts hold only for variant 0, whose constructor stored
                // MutableState states in those fields.
                BuildersKt.launch((CoroutineScope) this.subject, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateInstallerKt.UpdateInstaller(this.context, this.wifiOnlyState, this.messageState, this.stationIdState, (MutableState) this.owner, (MutableState) this.payload, continuation));
                // launch returns at once, so Unit comes back before the update work finishes.
                return Unit.INSTANCE;
            default:
                Context context = this.context;
                MutableState wifiOnly = this.wifiOnlyState;
                boolean blocked = AboutScreenKt.isMobileDataRestricted(context, wifiOnly);
                MutableState message = this.messageState;
                // Unlike PlaybackToggleAction, this block applies whatever the current playback. A
                // tap never changes station while the restriction holds.
                if (blocked) {
                    message.setValue("Включён режим «только по Wi-Fi», на мобильном интернете играть не буду.");
                } else {
                    // The old message is cleared, then the id is stored before playback starts.
                    // The chosen station goes to playStation.
                    message.setValue("");
                    Station station = (Station) this.subject;
                    String id = station.getId();
                    this.stationIdState.setValue(id);
                    ((MainActivity) this.owner).playStation(station);
                }
                return Unit.INSTANCE;
        }
    }

    public StationSelectAction(Station station, MainActivity mainActivity, List list, Context context, MutableState wifiOnly, MutableState message, MutableState stationId) {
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
