// Stand-in for the ads SDK's core singletons (reporter, clock, stats), which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewTreeObserver;
import android.webkit.WebViewClient;

import java.util.HashSet;
import java.util.Set;

public final class AdsCore {
    private static final AdsCore instance = new AdsCore();
    private static final Clock clock = new Clock();
    private static final UpdateManager updateManager = new UpdateManager();
    public final Set<RemovableTask> tasks = new HashSet<>();
    public Context context;

    public static AdsCore getInstance() {
        return instance;
    }

    public static AdsCore getReporter() {
        return instance;
    }

    /** The stand-in keeps no SDK state that needs setting up. */
    public static void ensureInitialized() {
    }

    public static Clock getClock() {
        return clock;
    }

    public static UpdateManager getUpdateManager() {
        return updateManager;
    }

    public Context getContext() {
        return context;
    }

    public void reportException(Throwable t, String where) {
        AdsLog2.error(where, t);
    }

    public void removeTask(RemovableTask task) {
        synchronized (tasks) {
            tasks.remove(task);
        }
    }

    public static final class Clock {
        public long currentTime() {
            return SystemClock.elapsedRealtimeNanos();
        }
    }

    public static Object getUtil() {
        return instance;
    }

    public static Object getCsiUtil() {
        return instance;
    }

    public static Object getViewObserverHelper() {
        return instance;
    }

    public static CompatHelper getCompatHelper() {
        return new CompatHelper();
    }

    public static ClientFactory getClientFactory() {
        return new ClientFactory();
    }

    public static class CompatHelper {
        public void removeGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }

    public static class ClientFactory {
        public WebViewClient createClient(AdWebView webView, boolean intercept) {
            return new WebViewClient();
        }
    }
}
