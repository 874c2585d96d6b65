/*
 * Turns a binder into an IInAppPurchaseListener. A binder whose local interface already implements
 * the listener is returned directly, and any other binder is wrapped in a proxy that forwards
 * calls over it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class InAppPurchaseListenerStub extends BinderStub implements IInAppPurchaseListener {

    public static IInAppPurchaseListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }

        // The binder returns a local object only when its implementation lives in this process
        // under this descriptor; otherwise the result is null.
        IInterface iInterface =
                obj.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");

        if (iInterface instanceof IInAppPurchaseListener) {
            return (IInAppPurchaseListener) iInterface;
        }

        return new InAppPurchaseListenerProxy(obj);
    }

    protected InAppPurchaseListenerStub() {
        super(null);
    }
}
