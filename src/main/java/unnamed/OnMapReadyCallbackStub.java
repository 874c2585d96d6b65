/*
 * Handles incoming binder transactions for the map-ready callback, turning code 1 into an
 * onMapReady call with a map delegate.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnMapReadyCallbackStub extends StubBase implements MapReadyRemote {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any other code returns false, leaving the transaction unhandled.
        if (i != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        MapDelegate mapDelegate;
        // A null binder gives a null delegate; a same-process delegate is used directly, and any
        // other binder is wrapped in a MapDelegateProxy.
        if (binder == null) {
            mapDelegate = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            mapDelegate = queryLocalInterface instanceof MapDelegate ? (MapDelegate) queryLocalInterface : new MapDelegateProxy(binder);
        }
        onMapReady(mapDelegate);
        parcel2.writeNoException();
        return true;
    }
}
