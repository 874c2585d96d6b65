// Stand-in for the androidx.collection class whose class object guards ArrayMap's array caches, which can't be had here.
package unnamed;

public final class CacheLock {
}
