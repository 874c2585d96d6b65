// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.view.ViewTreeObserver;
import android.webkit.WebViewClient;

public class AdsCore {
    private static final AdsCore instance = new AdsCore();

    public static AdsCore getInstance() {
        return instance;
    }

    public void reportException(Throwable t, String where) {
        AdsLog2.error(where, t);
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
