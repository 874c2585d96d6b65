// Stand-in for the ads SDK's IInAppPurchaseManager binder interface (in-app purchase: nothing is bought here), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface PurchaseManager extends IInterface {
}
