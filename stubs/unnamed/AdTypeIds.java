// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public final class AdTypeIds {
    /** Throws for a value that is no ad type. */
    public static int check(int id) {
        if (id < 0 || id > 9) {
            throw new IllegalArgumentException(id + " is not a valid enum AdType");
        }
        return id;
    }
}
