// Stand-in for the location SDK's IDeviceOrientationListener, which can't be had here: internal to play-services-location.
package unnamed;

import android.os.IInterface;

public interface OrientationListener extends IInterface {
}
