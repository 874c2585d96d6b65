// Stand-in for the ads SDK's IInAppPurchaseManager binder proxy (in-app purchase: nothing is bought here), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;

public final class PurchaseManagerProxy extends RemoteProxy implements PurchaseManager {
    public PurchaseManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManager");
    }
}
