// Stand-in for the location SDK's IDeviceOrientationListener proxy, which can't be had here: internal to play-services-location.
package unnamed;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends BaseProxy implements OrientationListener {
    public DeviceOrientationListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
