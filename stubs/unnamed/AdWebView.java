// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }

    /** Calls a function of the page's script with one argument. */
    public void invokeFunction(String name, Object arg) {
        evaluateJavascript(name + "(" + org.json.JSONObject.quote(String.valueOf(arg)) + ")", null);
    }
}
