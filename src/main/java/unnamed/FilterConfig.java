/*
 * Holds filter settings and turns a non-empty list into a SectionConfig built from them. The
 * QueryConfig argument is not stored.
 */
package unnamed;

import java.util.List;

public final class FilterConfig implements ValueTransform {
    public final String key;
    public final Integer minValue;
    public final Integer maxValue;
    public final int limit;
    public final int offset;
    public final int padding;
    public final int count;
    public final boolean enabled;

    public FilterConfig(QueryConfig config, String key, Integer minValue, Integer maxValue, int limit, int offset, int padding, int count, boolean enabled) {
        this.key = key;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.limit = limit;
    this.offset = offset;
    this.padding = padding;
    this.count = count;
    this.enabled = enabled;
    }

    @Override
    public final Object apply(Object value) {
        List list = (List) value;
        if (list == null) return null;
        if (list.isEmpty()) return null;
        // Only a positive limit is passed on: limit 0 or -3 becomes null, limit 5 becomes 5.
        Integer formattedMax = (limit > 0) ? Integer.valueOf(limit) : null;
        // Padding is folded into the offset, so offset 10 with padding 4 yields 14.
        int paddedOffset = offset + padding;
        return new SectionConfig(key, list, minValue, maxValue, formattedMax, paddedOffset, count, enabled);
    }
}
