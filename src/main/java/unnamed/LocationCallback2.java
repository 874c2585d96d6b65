/*
 * Callback interface through which a new Location is delivered.
 */
package unnamed;

import android.location.Location;

public interface LocationCallback2 {
    void onLocationChanged(Location location);
}
