/*
 * Lets at most one tryAcquire call succeed per interval. The time of the last success is kept and
 * compared with the clock under a private lock.
 */
package unnamed;

import androidx.annotation.Keep;

import javax.annotation.concurrent.GuardedBy;

@Keep
public final class RateLimiter {
    @GuardedBy("mLock")
    public long lastAcquireTime;
    public long intervalNanos;
    public Object lock;

    public final boolean tryAcquire() {
        synchronized (lock) {
            boolean accepted = false;
            final long now = AdsCore.getClock().currentTime();
            // With an interval of 100 and a last success at 1000, a call at 1099 is refused and
            // one at 1100 is accepted.
            if (lastAcquireTime + intervalNanos <= now) {
                lastAcquireTime = now;
                accepted = true;
            }
            return accepted;
        }
    }

    public RateLimiter(final long intervalNanos) {
        // Starting at Long.MIN_VALUE keeps the sum in the check negative, so the first call
        // succeeds for any non-negative clock reading.
        lastAcquireTime = Long.MIN_VALUE;
        lock = new Object();
        this.intervalNanos = intervalNanos;
    }
}
