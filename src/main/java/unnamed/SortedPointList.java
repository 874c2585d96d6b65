/*
 * Stores labelled points as three parallel lists that share indexes, ordered by primary value and
 * then by secondary value; insert keeps that order and iterator walks it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SortedPointList {

    public final List<String> labels = new ArrayList<>();

    public static List getSecondaries(SortedPointList list) {
        return list.secondaries;
    }

    public final List<Double> secondaries = new ArrayList<>();

    public static List getLabels(SortedPointList list) {
        return list.labels;
    }

    public static List getPrimaries(SortedPointList list) {
        return list.primaries;
    }

    public final List<Double> primaries = new ArrayList<>();

    public final SortedPoints iterator() {
        return new SortedPoints(this, null);
    }

    /**
     * Inserts an entry keeping the lists ordered by primary value, then by secondary value.
     */
    public final SortedPointList insert(String string, double d, double d2) {
        // Linear scan for the first entry greater than the new pair. Example: primaries [1, 2, 2]
        // and secondaries [0, 5, 9]; inserting (2, 7) stops at index 2, so the new entry goes
        // before (2, 9). An exact tie lands after the existing equal entries.
        int i;
        int size = this.labels.size();
        for (i = 0; i < size; i++) {
            double doubleValue = this.primaries.get(i).doubleValue();
            double doubleValue2 = this.secondaries.get(i).doubleValue();
            if (d < doubleValue || (doubleValue == d && d2 < doubleValue2)) {
                break;
            }
        }
        this.labels.add(i, string);
        this.primaries.add(i, Double.valueOf(d));
        this.secondaries.add(i, Double.valueOf(d2));
        return this;
    }
}
