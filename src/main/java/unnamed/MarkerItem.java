package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One cell of the filter overlay: the values measured there, by network. */
public final class MarkerItem {
    public final LatLng position;
    public final boolean lowerIsBetter;
    public final Map<String, MarkerItem> operatorResults = new LinkedHashMap<>();
    public final List<Double> values = new ArrayList<>();

    public MarkerItem(LatLng position, boolean lowerIsBetter) {
        this.position = position;
        this.lowerIsBetter = lowerIsBetter;
    }

    public void add(String operator, double value) {
        values.add(value);
        MarkerItem item = operatorResults.get(operator);
        if (item == null) operatorResults.put(operator, item = new MarkerItem(position, lowerIsBetter));
        item.values.add(value);
    }

    public LatLng getPosition() { return position; }

    public Map<String, MarkerItem> getOperatorResults() { return operatorResults; }

    public double getAverage() { return MapMarkerUtils.average(values); }

    public double getBest() { return MapMarkerUtils.best(values, lowerIsBetter); }
}
