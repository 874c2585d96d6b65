package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The filter overlay's cells for each zoom level, by cell number. */
public final class MarkerCluster {
    public final Map<ClusterKey, Map<Long, MarkerItem>> items = new HashMap<>();

    public synchronized Map<Long, MarkerItem> getItems(ClusterKey key) {
        Map<Long, MarkerItem> m = items.get(key);
        if (m == null) items.put(key, m = new HashMap<>());
        return m;
    }
}
