package unnamed;

/** Polls the state monitors at once, e.g. when a listener was added, so it gets the state now. */
public final class PollScheduler {
    public static void requestPoll() {
        TelephonyMonitor.dispatchStateUpdate(TelephonyMonitor.getInstance());
        WifiStateMonitor.getInstance().checkForChanges();
    }
}
