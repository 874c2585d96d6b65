/*
 * Handles the client's release callback by clearing the owner's connection and waking threads that
 * wait on the owner's lock.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionReleaseListener implements GmsClient.ReleaseCallback {

	public final CacheService owner;
	public ConnectionReleaseListener(CacheService owner) {
		this.owner = owner;
	}
	@Override
	public final void onReleased(ConnectionResult state) {
		synchronized (CacheService.getLock(this.owner)) {
			CacheService.setConnection(this.owner, null);
			if (CacheService.getConnection(this.owner) != null) {
				CacheService.setPending(this.owner, null);
			}
			// notifyAll must run inside the synchronized block on the same lock, or it throws
			// IllegalMonitorStateException.
			CacheService.getLock(this.owner).notifyAll();
		}
	}
}
