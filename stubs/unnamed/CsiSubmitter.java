// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public final class CsiSubmitter {
    /** No CSI (timing) reports are sent from here. */
    public static void apply(Object reporter, CsiConfig config) {
        if (config.context == null) {
            throw new IllegalArgumentException("Context can't be null");
        }
    }
}
