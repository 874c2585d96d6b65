package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Map cells: one key per zoom level, cell sizes in degrees, values per operator. */
public final class MapMarkerUtils {
    public static final int CELL_PIXELS = 40;
    public static final ClusterKey[] KEYS = new ClusterKey[23];

    public static synchronized ClusterKey keyForZoom(int zoom) {
        zoom = Math.max(0, Math.min(KEYS.length - 1, zoom));
        if (KEYS[zoom] == null) {
            KEYS[zoom] = new ClusterKey();
            KEYS[zoom].zoom = zoom;
        }
        return KEYS[zoom];
    }

    /** Degrees of longitude that one cell spans. */
    public static double getLongitudeSpan(double longitude, ClusterKey key) {
        return 360.0 * CELL_PIXELS / (256.0 * (1 << key.zoom));
    }

    /** Degrees of latitude that one cell spans near this latitude (Web Mercator). */
    public static double getLatitudeSpan(double latitude, ClusterKey key) {
        return getLongitudeSpan(0, key) * Math.cos(Math.toRadians(latitude));
    }

    public static double average(List<Double> values) {
        double sum = 0;
        for (double v : values) sum += v;
        return values.isEmpty() ? 0 : sum / values.size();
    }

    public static double best(List<Double> values, boolean lowerIsBetter) {
        double best = values.isEmpty() ? 0 : values.get(0);
        for (double v : values) best = lowerIsBetter ? Math.min(best, v) : Math.max(best, v);
        return best;
    }

    /** Average and best value of each operator. */
    public static Map<String, DoublePair> toOperatorMap(Map<String, MarkerItem> results) {
        Map<String, DoublePair> map = new LinkedHashMap<>();
        for (Map.Entry<String, MarkerItem> e : results.entrySet()) {
            map.put(e.getKey(), new DoublePair(e.getValue().getAverage(), e.getValue().getBest()));
        }
        return map;
    }
}
