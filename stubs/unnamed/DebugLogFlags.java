// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public final class DebugLogFlags {
    private static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
