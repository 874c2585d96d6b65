/*
 * Client-side proxy that turns AdLoader calls into binder transactions on a remote object, with
 * parcel creation and dispatch inherited from RemoteProxy. Each method fills a parcel from
 * obtainParcel, then either sends it one way with transact or waits for a reply with
 * transactForResult. When there is a reply, the method reads it and recycles the reply parcel
 * itself.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdLoaderProxy
extends RemoteProxy
implements AdLoader {
    public AdLoaderProxy(IBinder originalBinder) {
        super(originalBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public void loadAd(AdRequestInfo2 adRequestInfo) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeParcelable(parcel, adRequestInfo);
        // Each transaction code selects one remote method, so each number must stay paired with
        // the method it is used in.
        transact(1, parcel);
    }

    @Override
    public void loadAds(AdRequestInfo2 adRequestInfo, int n) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeParcelable(parcel, adRequestInfo);
        // The count is written after the request, so this order must match the order the remote
        // side reads in.
        parcel.writeInt(n);
        transact(5, parcel);
    }

    @Override
    public String getAdapterName() {
        Parcel parcel = transactForResult(4, obtainParcel());
        String string = parcel.readString();
        // The reply parcel is recycled here once read, so the caller owns it after
        // transactForResult returns.
        parcel.recycle();
        return string;
    }

    @Override
    public boolean isLoading() {
        Parcel parcel = transactForResult(3, obtainParcel());
        boolean bl = ParcelUtil.readBoolean(parcel);
        parcel.recycle();
        return bl;
    }

    @Override
    public String getLoaderVersion() {
        Parcel parcel = transactForResult(2, obtainParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }
}
