/*
 * Holds one process-wide bitmap descriptor factory that must be set through initialize before
 * fromBitmap or fromResource can be called. Those two methods turn the factory's results into
 * BitmapDescriptor objects.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.BitmapDescriptor;

public final class BitmapDescriptorFactory {
    public static IBitmapDescriptorFactory factory;

    /**
     * Only the first call stores a factory, and later calls are ignored even if they pass a
     * different one. A null argument on that first call fails the null check.
     */
    public static void initialize(IBitmapDescriptorFactory iBitmapDescriptorFactory) {
        if (factory == null) {
            Preconditions.checkNotNull(iBitmapDescriptorFactory);
            factory = iBitmapDescriptorFactory;
        }
    }

    public static IBitmapDescriptorFactory getFactory() {
        IBitmapDescriptorFactory iBitmapDescriptorFactory = factory;
        Preconditions.checkNotNull(iBitmapDescriptorFactory, "IBitmapDescriptorFactory is not initialized");
        return iBitmapDescriptorFactory;
    }

    /**
     * Remote errors are rethrown unchecked as RemoteFailure, so callers need no checked exception
     * handling.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        try {
            return new BitmapDescriptor(getFactory().newFromBitmap(bitmap));
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    public static BitmapDescriptor fromResource(int i) {
        try {
            return new BitmapDescriptor(getFactory().newFromResource(i));
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }
}
