// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public final class d21 {
    /** Checks an AdType value. */
    public static int a(int value) {
        if (value < 0 || value > 9) {
            throw new IllegalArgumentException(value + " is not a valid enum AdType");
        }
        return value;
    }
}
