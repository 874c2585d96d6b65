// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {
    public final AdMetadata webView;
    public final boolean isNetworkIntercept;

    public AdWebViewClient(AdMetadata webView, boolean isNetworkIntercept) {
        this.webView = webView;
        this.isNetworkIntercept = isNetworkIntercept;
    }
}
