// Stand-in for the ads SDK's ICacheService binder proxy, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CacheServiceProxy extends RemoteProxy implements OverlayFactory {
    public CacheServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.cache.ICacheService");
    }

    @Override
    public OverlayDelegate createDelegate(OverlayOptions options) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, options);
        Parcel reply = callWithReply(1, data);
        OverlayDelegate value = ParcelHelper.readParcelable(reply, OverlayDelegate.CREATOR);
        reply.recycle();
        return value;
    }
}
