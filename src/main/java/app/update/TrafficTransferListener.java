/*
 * Counts network bytes for the traffic statistics. Only onBytesTransferred passes data on, to
 * TrafficStats.addTrafficBytes. The other three callbacks only check that source and dataSpec are
 * not null.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

public final class TrafficTransferListener implements TransferListener {

    @Override
    public final void onTransferInitializing(DataSource source,
                                       DataSpec dataSpec, boolean isNetwork) {
        // A null source or dataSpec makes Intrinsics throw; otherwise the callback does nothing.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    }

    @Override
    public final void onTransferStart(DataSource source,
                                DataSpec dataSpec, boolean isNetwork) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    }

    @Override
    public final void onBytesTransferred(DataSource source,
                                   DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
        // Only network transfers with a positive count are added. For example, 4096 bytes from the
        // network are counted, but 4096 with isNetwork false, or a count of 0, is ignored.
        if (isNetwork && bytesTransferred > 0) {
            TrafficStats.addTrafficBytes(bytesTransferred);
        }
    }

    @Override
    public final void onTransferEnd(DataSource source,
                              DataSpec dataSpec, boolean isNetwork) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    }
}
