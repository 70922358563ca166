package app.update;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

public final class TrafficTransferListener implements TransferListener {

    @Override
    public final void onTransferInitializing(DataSource source,
                                       DataSpec dataSpec, boolean isNetwork) {
        e2.i_2.e("source", source);
        e2.i_2.e("dataSpec", dataSpec);
    }

    @Override
    public final void onTransferStart(DataSource source,
                                DataSpec dataSpec, boolean isNetwork) {
        e2.i_2.e("source", source);
        e2.i_2.e("dataSpec", dataSpec);
    }

    @Override
    public final void onBytesTransferred(DataSource source,
                                   DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        e2.i_2.e("source", source);
        e2.i_2.e("dataSpec", dataSpec);
        // Only network transfers with a positive count reach the counters, so cache and local
        // reads are excluded. The int count widens to long.
        if (isNetwork && bytesTransferred > 0) {
            TrafficStats.addTrafficBytes(bytesTransferred);
        }
    }

    @Override
    public final void onTransferEnd(DataSource source,
                              DataSpec dataSpec, boolean isNetwork) {
        e2.i_2.e("source", source);
        e2.i_2.e("dataSpec", dataSpec);
    }
}
