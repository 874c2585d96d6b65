/*
 * Holds two counters for a URI, writes them together under one lock and reports each write to an
 * UpdateManager. toBundle reads the pair under the same lock, so it never sees one counter updated
 * without the other. Equality and hashing use only the URI.
 */
package unnamed;

import android.os.Bundle;

import javax.annotation.concurrent.GuardedBy;

@Preserved
public final class StatsHolder {

    public final Object mLock = new Object();
    public final UpdateManager mUpdateManager;
    @GuardedBy("mLock")
    public int mLeft;
    @GuardedBy("mLock")
    public int mLimit;
    public final String mUri;

    public StatsHolder(String uri) {
        // Uses the UpdateManager supplied by AdsCore.
        this(AdsCore.getUpdateManager(), uri);
    }

    public StatsHolder(UpdateManager updateManager, String uri) {
        this.mUpdateManager = updateManager;
        this.mUri = uri;
    }

    public final void update(int left, int limit) {
        synchronized (mLock) {
            mLeft = left;
            mLimit = limit;
            // The manager is notified while the lock is still held; if the callback calls toBundle
            // on this object on the same thread, it re-enters the lock without blocking, because
            // Java monitors are reentrant.
            mUpdateManager.onStatsUpdated(this);
        }
    }

    /**
     * Encoding of data is as follows:
     * <ul>
     *     <li>Key "pmnli" is mapped to {@link #mLeft}
     *     <li>Key "pmnll" is mapped to {@link #mLimit}
     * </ul>
     */
    public final Bundle toBundle() {
        synchronized (mLock) {
            final Bundle bundle = new Bundle();
            bundle.putInt("pmnli", mLeft);
            bundle.putInt("pmnll", mLimit);
            return bundle;
        }
    }

    public final String getName() {
        return mUri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        StatsHolder loader = (StatsHolder) other;
        // Two holders with null URIs count as equal, matching hashCode, which returns 0 for a null
        // URI.
        return mUri != null ? mUri.equals(loader.mUri) : loader.mUri == null;
    }

    @Override
    public final int hashCode() {
        return mUri != null ? mUri.hashCode() : 0;
    }
}
