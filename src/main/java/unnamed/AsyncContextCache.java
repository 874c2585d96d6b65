package unnamed;

import android.content.Context;

import java.util.WeakHashMap;
import java.util.concurrent.Future;

/**
 * Keeps one entry per context, weakly keyed, and loads entries asynchronously.
 */
@ClassTag
public final class AsyncContextCache {

    /**
     * An entry drops once its Context is no longer strongly reachable; the WeakHashMap is not
     * synchronized.
     */
    public WeakHashMap<Context, CachedEntry> cacheByContext = new WeakHashMap<>();

    public static WeakHashMap getCache(AsyncContextCache cache) {
        return cache.cacheByContext;
    }

    public final Future<CacheResult> prepareAsync(final Context context) {
        // Loading runs on a pool thread, and the result arrives through the returned Future.
        return ThreadPools.submit(new CacheLoadTask(this, context));
    }
}
