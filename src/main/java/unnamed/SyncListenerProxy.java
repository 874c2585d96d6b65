/*
 * Each callback runs while holding the lock, so setDelegate waits for any callback in progress;
 * once it returns, the old delegate gets no further callbacks. A null delegate turns every
 * callback into a no-op.
 */
package unnamed;

/**
 * Forwards listener callbacks to a delegate; every access goes through one lock.
 */
@ClassTag
public class SyncListenerProxy extends Listener {

	public final Object lock = new Object();
	public Listener delegate;

	public final void setDelegate(final Listener delegate) {
		synchronized (lock) {
			this.delegate = delegate;
		}
	}

	@Override
	public void onAdClosed() {
		synchronized (lock) {
			if (null != delegate)
				delegate.onAdClosed();
		}
	}

	@Override
	public void onAdLeftApplication() {
		synchronized (lock) {
			if (null != delegate)
				delegate.onAdLeftApplication();
		}
	}

	@Override
	public void onAdOpened() {
		synchronized (lock) {
			if (null != delegate)
				delegate.onAdOpened();
		}
	}

	@Override
	public void onAdLoaded() {
		synchronized (lock) {
			if (null != delegate)
				delegate.onAdLoaded();
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		synchronized (lock) {
			if (null != delegate)
				delegate.onAdFailedToLoad(errorCode);
		}
	}
}
