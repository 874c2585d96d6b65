package unnamed;

/** The three measurements of a speed test, in the order TestController runs them. */
public enum MeasurementKind {
    ping, download, upload;

    public static final ImmutableList<MeasurementKind> ALL = ImmutableList.of(values());

    public static ImmutableList<MeasurementKind> all() { return ALL; }

    public static MeasurementKind forTest(NetworkTest test) {
        return ALL.get(TestController.getInstanceStatic().getTests().indexOf(test));
    }
}
