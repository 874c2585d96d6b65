// Stand-in for the ads SDK's alternative request queue factory, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;
import java.io.File;

public final class QueueFactory {
    public static ze1 create(Context context) {
        ze1 queue = new ze1(new CacheIo(new File(context.getCacheDir(), "admob_volley")), new d80(new gh0()));
        queue.a();
        return queue;
    }
}
