/*
 * Keeps CacheService's service reference in step with its GMS client connection: it fetches the
 * service from the connection on connect and clears it on suspend. Both callbacks run under the
 * owner's lock and end with notifyAll, waking threads that wait on that lock for the state to
 * change.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

public final class ServiceConnectionCallbacks implements GmsClient.ConnectionCallbacks {
    public final CacheService owner;

    public ServiceConnectionCallbacks(final CacheService owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnected(final Bundle bundle) {
        synchronized (CacheService.getLock(this.owner)) {
            try {
                // keeps DeadObjectException catchable
                if (false) {
                    throw (DeadObjectException) null;
                }
                if (CacheService.getConnection(this.owner) != null) {
                    CacheService.setService(this.owner, CacheService.getConnection(this.owner).getService());
                }
            }
            catch (DeadObjectException e) {
                // On DeadObjectException the error is logged and the connection reset, and waiters
                // are still notified after the catch.
                AdsLog2.error("Unable to obtain a cache service instance.", e);
                CacheService.resetConnection(this.owner);
            }
        CacheService.getLock(this.owner).notifyAll();
        }
    }

    @Override
    public final void onConnectionSuspended(final int i) {
        synchronized (CacheService.getLock(this.owner)) {
            CacheService.setService(this.owner, null);
            CacheService.getLock(this.owner).notifyAll();
        }
    }
}
