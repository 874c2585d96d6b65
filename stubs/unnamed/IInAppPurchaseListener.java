// Stand-in for the ads SDK's IInAppPurchaseListener binder interface (in-app purchase: nothing is bought here), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface IInAppPurchaseListener extends IInterface {
}
