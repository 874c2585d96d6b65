// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served (the ads service client; no ads service runs here, so runTask has no task to run).
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceClient {
    public Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ExecutorService getExecutor() {
        return executor;
    }

    /** The signal methods come from a dex that the ads service loads; none is loaded here. */
    public java.lang.reflect.Method findMethod(String className, String signature) {
        return null;
    }

    public StartupTracker getStartupTracker() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public Object getClient() {
        return null;
    }

    public static void runTask(ServiceClient client) {
    }
}
