/*
 * Adapts a GoogleApiClient connection listener to the GmsClient callback interface. Suspension
 * causes and connection bundles pass through unchanged to the wrapped listener.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import android.os.Bundle;

public final class ConnectionForwarder implements GmsClient.ConnectionCallbacks {
    public final GoogleApiClient.ConnectionCallbacks listener;

    public ConnectionForwarder(GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
        this.listener = connectionCallbacks;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.listener.onConnectionSuspended(i);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.listener.onConnected(bundle);
    }
}
