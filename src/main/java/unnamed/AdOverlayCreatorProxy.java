/*
 * Client-side binder proxy for an ad overlay creator: it sends a wrapped object to the remote side
 * and returns the binder the remote side answers with.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayCreatorProxy extends BinderProxy implements AdCreatorService {
    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    /**
     * Uses transaction code 1, and recycles the reply only after its binder has been read.
     */
    @Override
    public final IBinder createAdOverlay(ObjectWrapper objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeWrapper(obtainParcel, objectWrapper);
        Parcel transactForReply = transactForReply(1, obtainParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        transactForReply.recycle();
        return readStrongBinder;
    }
}
