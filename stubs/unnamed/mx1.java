// Stand-in for the location SDK's ILocationListener (obfuscated name), which can't be had here: internal to play-services-location.
package unnamed;

import android.location.Location;
import android.os.IInterface;

public interface mx1 extends IInterface {
    void onLocationChanged(Location location);
}
