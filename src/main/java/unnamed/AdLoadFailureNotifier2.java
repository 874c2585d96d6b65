/*
 * Posted as a Runnable, this reports a load failure with code 1 to the manager's ad listener when
 * one is set. If the remote call fails, it logs the RemoteException and does not throw.
 */
package unnamed;

import android.os.RemoteException;

public final class AdLoadFailureNotifier2 implements Runnable {
    public final LightweightAdManager m;

    public AdLoadFailureNotifier2(final LightweightAdManager m) {
        this.m = m;
    }

    @Override
    public final void run() {
        if (LightweightAdManager.getAdListener(this.m) != null) {
            try {
                LightweightAdManager.getAdListener(this.m).onAdFailedToLoad(1);
            }
            catch (RemoteException ex) {
                AdsLog2.error("Could not notify onAdFailedToLoad event.", ex);
            }
        }
    }
}
