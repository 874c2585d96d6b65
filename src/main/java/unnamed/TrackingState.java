package unnamed;

/** Whether the tracking loop is idle (false while it records). */
public final class TrackingState {
    public static volatile boolean idle = true;

    public static void setTracking(boolean idle) {
        TrackingState.idle = idle;
    }
}
