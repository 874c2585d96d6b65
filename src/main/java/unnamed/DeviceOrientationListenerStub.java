/*
 * Binder stub for the device orientation listener descriptor that only turns IBinder handles into
 * OrientationListener objects and takes no incoming calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class DeviceOrientationListenerStub extends LocationBinderStub implements OrientationListener {
    /**
     * Returns null for a null binder and the local object when the binder is in this process and
     * implements OrientationListener. Otherwise it returns a proxy that wraps the binder.
     */
    public static OrientationListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (queryLocalInterface instanceof OrientationListener) {
            return (OrientationListener) queryLocalInterface;
        }
        return new DeviceOrientationListenerProxy(iBinder);
    }

    // Incoming transactions are not handled by this stub.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }
}
