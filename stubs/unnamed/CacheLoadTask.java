// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;
import java.util.concurrent.Callable;

/** Loads the cache entry of a context. */
public class CacheLoadTask implements Callable<CacheResult> {
    private final AsyncContextCache cache;
    private final Context context;

    public CacheLoadTask(AsyncContextCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public CacheResult call() {
        CachedEntry entry = (CachedEntry) AsyncContextCache.getCache(cache).get(context);
        if (entry == null) {
            entry = new CachedEntry();
            AsyncContextCache.getCache(cache).put(context, entry);
        }
        return new CacheResult(entry);
    }
}
