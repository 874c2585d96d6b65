// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.webkit.WebChromeClient;

public class ChromeClient extends WebChromeClient {
    public final AdWebView webView;

    public ChromeClient(AdWebView webView) {
        this.webView = webView;
    }
}
