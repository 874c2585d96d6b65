/*
 * Binder stub for the location listener descriptor. asInterface returns null for a null binder,
 * the local mx1 object when the binder lives in this process, or otherwise an ox1 proxy around it.
 * B accepts only transaction code 1: it reads a Location from the parcel, passes it to
 * onLocationChanged and returns true; any other code returns false.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LocationListenerStub extends sk1 implements mx1
{
    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public static mx1 asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof mx1) {
            return (mx1)queryLocalInterface;
        }
        return new ox1(binder);
    }

    @Override
    public final boolean B(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        if (n != 1) {
            return false;
        }
        this.onLocationChanged(zk1.a(parcel, Location.CREATOR));
        return true;
    }
}
