/*
 * Runnable that reports load-failure code 1 to the listener held by the owner's client. It does
 * nothing when no listener is set, and it logs a RemoteException instead of letting it escape.
 */
package unnamed;

import android.os.RemoteException;

public final class AdLoadFailureNotifier implements Runnable
{
    public final AdLoaderClientOwner owner;
    
    public AdLoadFailureNotifier(final AdLoaderClientOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (AdLoaderClient.getListener(this.owner.client) != null) {
            try {
                AdLoaderClient.getListener(this.owner.client).onAdFailedToLoad(1);
            }
            catch (RemoteException cause) {
                AdsLog2.error("Could not notify onAdFailedToLoad event.", cause);
            }
        }
    }
}
