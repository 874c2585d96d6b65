// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries.
package unnamed;

import android.util.Log;

public final class LogUtil {
    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
