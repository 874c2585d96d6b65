package unnamed;

/** The intensities that go with a PointList, one per point. */
public final class ValueList {
    public double[] values = new double[0];

    public double get(int i) {
        return values[i];
    }
}
