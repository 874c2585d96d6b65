/*
 * Client-side proxy for a remote binder interface. It packs three wrapped objects and a fixed int
 * into a parcel, runs transaction code 1 on the remote binder, and returns the binder that the
 * remote side writes back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdViewDelegateCreatorProxy extends RemoteProxy implements AdViewDelegateCreator {
    public AdViewDelegateCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    @Override
    public final IBinder createNativeAdViewDelegate(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, ObjectWrapper objectWrapper3, int i) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, objectWrapper);
        ParcelUtil.writeInterface(data, objectWrapper2);
        ParcelUtil.writeInterface(data, objectWrapper3);
        // the int argument is not sent; a fixed value is written instead
        data.writeInt(12451000);
        // The reply is recycled right after its binder is read, so only the returned IBinder
        // outlives this call.
        Parcel reply = transactAndRead(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
