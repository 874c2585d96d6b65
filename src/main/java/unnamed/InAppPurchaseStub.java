/*
 * Binder stub for a purchase-manager interface, whose asInterface resolves a binder into a
 * callable PurchaseManager.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class InAppPurchaseStub extends BinderStub implements PurchaseManager {

  /**
   * Returns null for a null binder, and the local object when it implements PurchaseManager
   * in-process. Any other binder is wrapped in a proxy.
   */
  public static PurchaseManager asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManager");
    if (queryLocalInterface instanceof PurchaseManager) {
      return (PurchaseManager) queryLocalInterface;
    }
    return new PurchaseManagerProxy(iBinder);
  }

  protected InAppPurchaseStub() {
    super(null);
  }
}
