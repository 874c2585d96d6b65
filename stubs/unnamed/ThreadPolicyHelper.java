// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;
import android.os.StrictMode;
import java.util.concurrent.Callable;

public final class ThreadPolicyHelper {
    /** Runs the call with disk reads and writes allowed. */
    public static Boolean call(Context context, Callable<?> call) {
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        try {
            return (Boolean) call.call();
        } catch (Exception e) {
            AdsLog2.error("Unexpected exception.", e);
            return null;
        } finally {
            StrictMode.setThreadPolicy(old);
        }
    }
}
