// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path.
package unnamed;

import android.location.Location;
import android.os.RemoteException;

public final class CallbackWrapper implements LocationUpdates.LocationListener2 {
    public final RemoteLocationListener listener;

    public CallbackWrapper(ServiceConnectionStub owner, RemoteLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            listener.onLocationChanged(location);
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }
}
