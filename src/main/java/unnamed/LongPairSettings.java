/*
 * Holds two long values that map to keys 0 and 1, both starting at -1. b builds that map, and load
 * copies the two keys back from whatever hv0.a parses out of a string.
 */
package unnamed;

import java.util.HashMap;

public final class LongPairSettings extends hv0<Integer, Long> {
    public long firstValue;
    public long secondValue;

    public LongPairSettings() {
        super();
        this.firstValue = -1L;
        this.secondValue = -1L;
    }

    public LongPairSettings(final String s) {
        this();
        this.load(s);
    }

    @Override
    public final HashMap<Integer, Long> b() {
        final HashMap<Integer, Long> hashMap = new HashMap<Integer, Long>();
        hashMap.put(0, this.firstValue);
        hashMap.put(1, this.secondValue);
        return hashMap;
    }

    public final void load(final String s) {
        final HashMap map = hv0.a(s);
        // When hv0.a returns null, both values stay as they were, e.g. -1 right after
        // construction.
        if (map != null) {
            // A map without key 0 or 1 throws NullPointerException while unboxing, and firstValue
            // may already have been changed when key 1 fails.
            this.firstValue = (Long) map.get(0);
            this.secondValue = (Long) map.get(1);
        }
    }
}
