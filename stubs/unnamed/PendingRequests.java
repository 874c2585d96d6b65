// Stand-in for the ads SDK's pending ad request state, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class PendingRequests implements Provider {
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

    private static final Set<ListenableFuture<?>> pending = new HashSet<>();

    public PendingRequests() {
    }

    public PendingRequests(Context context, ConnectionConfig config, Object data, Object options, FontProviderQuery factory) {
    }

    public static Set<ListenableFuture<?>> getPending() {
        return pending;
    }
}
