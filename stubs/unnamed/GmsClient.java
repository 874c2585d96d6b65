// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (callbacks of the Play services client base).
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class GmsClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface ReleaseCallback {
        void onReleased(ConnectionResult result);
    }
}
