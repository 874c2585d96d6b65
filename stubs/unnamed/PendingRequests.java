// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;
import java.util.HashSet;
import java.util.Set;

public class PendingRequests implements Provider {
    private static final Set<ListenableFuture<?>> pending = new HashSet<>();

    public PendingRequests(Context context, ConnectionConfig config, Object data, Object options, FontProviderQuery factory) {
    }

    public static Set<ListenableFuture<?>> getPending() {
        return pending;
    }
}
