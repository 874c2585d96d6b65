package unnamed;

/** Keeps the state monitors running while tests may run. */
public final class TestEnvironment {
    public static void init() {
        prepare();
    }

    public static void prepare() {
        TelephonyMonitor.getInstance().start();
        WifiStateMonitor.getInstance().start();
    }

    public static void release() {
        TelephonyMonitor.getInstance().stop();
        WifiStateMonitor.getInstance().stop();
    }
}
