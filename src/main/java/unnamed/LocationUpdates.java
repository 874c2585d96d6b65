/*
 * Source of location updates that accepts a listener; removeListener takes no argument.
 */
package unnamed;

import android.location.Location;

public interface LocationUpdates {

    public interface LocationListener2 {
        void onLocationChanged(Location location);
    }

    void addListener(LocationListener2 locationListener2);

    void removeListener();
}
