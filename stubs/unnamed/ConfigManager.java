// Stand-in for the ads SDK's config store, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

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

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = handler;

    public static void handleResult(Context context, String name, String data) {
        AdsLog2.info("App action " + name + ": " + data);
    }

    public static void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
