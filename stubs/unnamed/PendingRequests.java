// Stand-in for the ads SDK's pending ad request state, which can't be had here: play-services-ads is not served.
package unnamed;

public final class PendingRequests {
    private final Object lock = new Object();
    private final Entry entry = new Entry();

    public static Object i(PendingRequests requests) {
        return requests.lock;
    }

    public static Entry j(PendingRequests requests) {
        return requests.entry;
    }

    public static final class Entry {
        public av0 k;
    }
}
