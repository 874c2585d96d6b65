// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class CacheResult {
    public final CachedEntry entry;

    public CacheResult(CachedEntry entry) {
        this.entry = entry;
    }
}
