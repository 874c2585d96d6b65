/*
 * Forwards native ad view calls over a binder to the remote delegate interface named in the
 * constructor. Each method writes its arguments into a parcel from obtainParcel and sends it under
 * a fixed transaction code from 1 to 6. The codes and the argument order must match what the
 * remote side expects. Only getAdByName reads a reply, which is an object wrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewProxy extends RemoteProxy implements RemoteAdBridge {
    public NativeAdViewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final void attachListener(ObjectWrapper wrapper) {
        Parcel obtain = obtainParcel();
        ParcelUtil.writeWrapper(obtain, wrapper);
        // Code 3 attaches and code 6 (in detachListener) detaches. Both send only the wrapper.
        send(3, obtain);
    }

    @Override
    public final void detachListener(ObjectWrapper wrapper) {
        Parcel obtain = obtainParcel();
        ParcelUtil.writeWrapper(obtain, wrapper);
        send(6, obtain);
    }

    @Override
    public final void destroy() {
        Parcel obtain = obtainParcel();
        send(4, obtain);
    }

    @Override
    public final ObjectWrapper getAdByName(String str) {
        Parcel obtain = obtainParcel();
        obtain.writeString(str);
        Parcel receive = sendForResult(2, obtain);
        // The binder must be read from the reply before the reply is recycled on the next line.
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(receive.readStrongBinder());
        receive.recycle();
        return asInterface;
    }

    @Override
    public final void registerAd(String str, ObjectWrapper wrapper) {
        Parcel obtain = obtainParcel();
        obtain.writeString(str);
        ParcelUtil.writeWrapper(obtain, wrapper);
        send(1, obtain);
    }

    @Override
    public final void setAdOrder(ObjectWrapper wrapper, int i) {
        Parcel obtain = obtainParcel();
        ParcelUtil.writeWrapper(obtain, wrapper);
        // The wrapper is written before the int, matching the order the remote side reads them
        // under code 5.
        obtain.writeInt(i);
        send(5, obtain);
    }
}
