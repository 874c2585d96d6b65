package unnamed;

/** Whether the tracking loop runs (true while it records). */
public final class TrackingState {
    public static volatile boolean tracking;

    public static void setTracking(boolean tracking) {
        TrackingState.tracking = tracking;
    }
}
