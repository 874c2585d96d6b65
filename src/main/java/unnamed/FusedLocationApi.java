/*
 * Declares the location calls. It can fetch the last known location, start updates delivered
 * either to a listener or to a PendingIntent, and stop updates for a listener.
 */
package unnamed;

import android.app.PendingIntent;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

@Deprecated
public interface FusedLocationApi {

    Location getLastLocation(GoogleApiClient client);

    /**
     * The Status arrives asynchronously through the returned PendingResult, not at return time.
     */
    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest locationRequest, LocationCallback2 listener);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest locationRequest, PendingIntent callbackIntent);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback2 listener);
}
