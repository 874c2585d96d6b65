// Stand-in for the ads SDK's config store, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigManager {
    private final Object lock = new Object();
    private SharedPreferences data;

    public static Object getLock(ConfigManager manager) {
        return manager.lock;
    }

    public static void setData(ConfigManager manager, SharedPreferences data) {
        manager.data = data;
    }

    public static SharedPreferences loadData(Context context) {
        return context.getSharedPreferences("admob", Context.MODE_PRIVATE);
    }

    public static void handleThrowable(Context context, Throwable th) {
        AdsLog2.error("Uncaught exception in an ads handler.", th);
    }
}
