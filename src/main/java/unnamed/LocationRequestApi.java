package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

@Deprecated
public interface LocationRequestApi {
    /**
     * Updates are delivered through the PendingIntent, and the outcome comes back as a Status.
     */
    yq<Status> requestLocationUpdates(xq client, long n, PendingIntent pendingIntent);
}
