// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public final class su0 {
    /** How many fields with this tag follow in a row, counting the one whose tag was just read. */
    public static int a(fu0 input, int tag) {
        int start = input.getPosition();
        int count = 1;
        input.skipField(tag);
        while (input.f() == tag) {
            input.skipField(tag);
            count++;
        }
        input.u(start);
        return count;
    }
}
