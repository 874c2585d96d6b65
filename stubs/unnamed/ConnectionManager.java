// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class ConnectionManager {
    public final Object lock = new Object();

    public static Object getLock(ConnectionManager owner) {
        return owner.lock;
    }

    /** Nothing is connected here, so a cancelled future has nothing to release. */
    public static void onFutureCancel(ConnectionManager owner) {
    }
}
