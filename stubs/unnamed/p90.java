// Stand-in for the ads SDK's main thread handler (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class p90 {
    public static final Handler h = new Handler(Looper.getMainLooper());
}
