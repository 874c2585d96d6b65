// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class f21 extends ju0<f21> {
    private static final f21[] EMPTY = new f21[0];

    public static f21[] k() {
        return EMPTY;
    }
}
