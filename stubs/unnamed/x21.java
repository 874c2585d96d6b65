// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class x21 extends ju0<x21> {
    private static final x21[] EMPTY = new x21[0];

    public static x21[] j() {
        return EMPTY;
    }
}
