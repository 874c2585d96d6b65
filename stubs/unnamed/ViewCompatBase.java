// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import java.io.InputStream;
import java.util.Map;

public class ViewCompatBase extends JellyBeanWebCompat {
    public boolean isAttached(View view) {
        return view.getWindowToken() != null;
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public WebResourceResponse createWebResourceResponse(String contentType, String contentEncoding, int statusCode, String responseMessage, Map<String, String> responseHeaders, InputStream data) {
        return new WebResourceResponse(contentType, contentEncoding, data);
    }

    public AdWebViewClient createWebViewClient(AdMetadata webView, boolean isNetworkIntercept) {
        return new AdWebViewClient(webView, isNetworkIntercept);
    }

    public CookieManager getCookieManager(Context context) {
        return null;
    }

    public int getDialogTheme() {
        return android.R.style.Theme_DeviceDefault_Dialog;
    }

    public static AdWebView create(Context context, WebViewConfig config, String name, boolean flag, boolean clientFlag, AdContext adContext, ConnectionConfig connection, AdSettings settings, MetadataSource metadata, BridgeFactory bridges, SignalSource signals) {
        return new AdWebView(context);
    }
}
