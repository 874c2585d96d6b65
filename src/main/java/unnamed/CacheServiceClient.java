/*
 * Binds to the remote cache service and turns its binder into an OverlayFactory, using the local
 * object when the binder lives in this process and a CacheServiceProxy otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

@j20
public final class CacheServiceClient extends ev {
    public CacheServiceClient(Context context, Looper looper, ev.a_2 connectionCallbacks, ev.b onFailedListener) {
        super(context, looper, 123, connectionCallbacks, onFailedListener, null);
    }

    @Override
    public final String d() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final IInterface i(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        return queryLocalInterface instanceof OverlayFactory ? (OverlayFactory) queryLocalInterface : new CacheServiceProxy(binder);
    }

    public final OverlayFactory getCacheService() {
        return (OverlayFactory) super.J();
    }

    @Override
    public final String v() {
        return "com.google.android.gms.ads.service.CACHE";
    }
}
