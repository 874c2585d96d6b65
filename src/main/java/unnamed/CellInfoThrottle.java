/*
 * Filters cell info by subclass and a daily quota before handing matching cells to subclass
 * evaluation, and tracks a success and failure streak. The quota's reset time is saved in Prefs
 * under the given key and restored on construction, while the daily counter lives only in memory.
 */
package unnamed;

import android.annotation.TargetApi;
import android.telephony.CellInfo;

import app.coverage.CellMonitor.BoostConfig;

@TargetApi(17)
public abstract class CellInfoThrottle<CI extends CellInfo> implements CellInfoFilter {

    public final Class<CI> cellType;
    public final Prefs store;

    public long resetTime;
    public int dailyCount;

    public boolean suppressed;
    public int failureCount;

    public CellInfoThrottle() {
        this.cellType = null;
        this.store = null;
    }

    public CellInfoThrottle(String key, Class<CI> clzz) {
        this.cellType = clzz;
        this.store = new Prefs(key);

        Long time = store.get(Long.class);
        if (time != null) {
            resetTime = time.longValue();
        }
    }

    public abstract boolean evaluate(BoostConfig config, CellInfo2 cell);

    public abstract boolean evaluateCell(BoostConfig config, CI cell);

    public final boolean isThrottled(long now) {
        assert store != null;

        if (now < resetTime) {
            return true;
        }

        // Up to 100 calls pass per period; the 101st sets resetTime to the next multiple of
        // 86400000 ms, e.g. now 90,000,000 gives 172,800,000, and blocks until then.
        if (dailyCount++ < 100) {
            return false;
        }

        // Start of the next day, in milliseconds.
        long nextDay = (1 + now / 86400000L) * 86400000L;
        resetTime = nextDay;
        dailyCount = 0;
        store.put(nextDay);
        return true;
    }

    public final boolean accept(BoostConfig config, CellInfo cell, long now) {
        assert cellType != null;

        if (!cellType.isInstance(cell)) {
            // A cell of another type clears the streak and is rejected.
            return reset();
        }

        if (isThrottled(now)) {
            return false;
        }

        return evaluateCell(config, cellType.cast(cell));
    }

    public final boolean recordResult(boolean failed) {
        if (!failed) {
            suppressed = true;
            failureCount = 0;
            return true;
        }

        // After a success, failures keep returning true until the fifth in a row, which clears
        // suppressed.
        if (failureCount++ > 3) {
            suppressed = false;
        }

        return suppressed;
    }

    public final boolean reset() {
        suppressed = false;
        failureCount = 0;
        return false;
    }
}
