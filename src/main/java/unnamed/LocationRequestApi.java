/*
 * Deprecated contract for asking a GoogleApiClient to deliver location updates to a PendingIntent,
 * answered with a pending Status result.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

@Deprecated
public interface LocationRequestApi {
    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, long n, PendingIntent pendingIntent);
}
