/*
 * Scrapes a data-usage web page in an off-screen WebView with JavaScript enabled. When the page
 * finishes loading, one script per UsageMetric reads the first element with that metric's class
 * and calls back through the INTERFACE bridge. The bridge's processContent sets loadingFinished
 * and routes the text to parseVolume or parseBandwidth, which store the parsed numbers through
 * NCQAprmUser. The PageCallback hears onLoadStarted before loading and onLoadFinished with whether
 * any value arrived.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.solravik.floq.NCQAprmUser;

import fix.std.appl.FXAapplication;

public class WebViewSpeedParser {

    public static final WebViewSpeedParser INSTANCE = new WebViewSpeedParser();
    /**
     * Volatile because JavascriptInterface methods are called on a WebView background thread, not
     * on the thread that reads the flag.
     */
    public volatile boolean loadingFinished;

    @SuppressLint("SetJavaScriptEnabled")
    public void loadPage(final PageCallback callback, final View anchorView) {

        // Reset before each load, so onLoadFinished reports false unless processContent ran for
        // this page.
        loadingFinished = false;
        callback.onLoadStarted();

        // The WebView uses the activity captured when the singleton was built.
        WebView myWebView = new WebView(activity);

        myWebView.getSettings().setJavaScriptEnabled(true);
        // The name INTERFACE must match window.INTERFACE in the scripts built by evaluateScript.
        myWebView.addJavascriptInterface(new JsBridge(), "INTERFACE");
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url){
                for (UsageMetric value : WebViewSpeedParser.UsageMetric.values()) {
                    evaluateScript(view, value);
                }

                // Scripts run in order, so this empty one answers once both values came back.
                view.evaluateJavascript("", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String ignored) {
                        callback.onLoadFinished(loadingFinished);
                    }
                });
            }
        });
        String url = "https://pass.telekom.de/portal/home";

        myWebView.loadUrl(url);
    }

    /**
     * Each label is a class name in the page; evaluateScript reads the first element that carries
     * it.
     */
    public enum UsageMetric {
        totalVolume("barTextBelow color_default"), maxBandwidth("infoValue maxBandwidth");

        public final String label;
        UsageMetric(String label) {
            this.label = label;
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public void showHTML(String html) {
        }

        @JavascriptInterface
        public void processContent(String aContent, String metric) {

            loadingFinished = true;

            // valueOf takes the metric name that evaluateScript put into the script, so the two
            // must stay in step.
            dispatchResult(aContent, UsageMetric.valueOf(metric));
        }
    }

    public static WebViewSpeedParser getInstance() {
        return INSTANCE;
    }

    public final Activity activity;




    public WebViewSpeedParser() {
        this.activity = FXAapplication.getCurrentActivity();
    }

    @SuppressLint("NewApi")
    public final void evaluateScript(WebView myWebView, UsageMetric metric) {

        // For totalVolume this builds
        // javascript:window.INTERFACE.processContent(document.getElementsByClassName('barTextBelow
        // color_default')[0].innerText, 'totalVolume');
        String s = "javascript:window.INTERFACE.processContent(" +
                    "document.getElementsByClassName('" + metric.label + "')"
                    + "[0].innerText, " + "'" + metric.name() + "');";

        if (Build.VERSION.SDK_INT >= 19) {
            // Available from API level >= 19
            myWebView.evaluateJavascript(s, null);
        } else {
            myWebView.loadUrl(s);
        }

    }

    public final void dispatchResult(String content, UsageMetric type) {
        switch (type) {
            case totalVolume:
                parseVolume(content);
                break;
            case maxBandwidth:
                parseBandwidth(content);
                break;
        }
    }

    public final void parseBandwidth(String content) {
        String bmarker = "[^\\^,0123456789]";

        // Everything except digits, commas and carets is dropped, then commas become dots: "50,5
        // Mbit/s" becomes "50.5".
        String cleanedValue = content.replaceAll(bmarker, "").replace(",", ".");
        if (cleanedValue.isEmpty()) {
            return;
        }

        double bandwidth = Double.valueOf(cleanedValue);
        int rounded;

        // Above 200 the value saturates to Integer.MAX_VALUE; above 100 it rounds to hundreds,
        // above 20 to tens, otherwise to whole units, so 150 gives 200, 47 gives 50 and 7.6 gives
        // 8.
        if (bandwidth > 200.0D) {
            rounded = Integer.MAX_VALUE;
        } else if (bandwidth > 100.0D) {
            rounded = (int)(100L * Math.round(bandwidth / 100.0D));
        } else if (bandwidth > 20.0D) {
            rounded = (int)(10L * Math.round(bandwidth / 10.0D));
        } else {
            rounded = (int)Math.round(bandwidth);
        }

        // Kilobit values are stored as 0 whatever the number.
        if (content.contains("kbit/s") || content.contains("kBit/s")) {
            NCQAprmUser.ref().ctrSetSpeed(0);
        } else {
            NCQAprmUser.ref().ctrSetSpeed(rounded);
        }
    }

    public final void parseVolume(String content) {
        int computedVolume;
        // Text without any digit stores a volume of 0.
        if (!content.matches(".*\\d.*")) {
            computedVolume = 0;
        } else {
            // Takes the text from "von" up to "verbraucht"; stores nothing if either word is missing.
            // "von 10 GB verbraucht" gives 10, times 1000 = 10000.
            int fromIndex = content.indexOf("von");
            int toIndex = content.indexOf("verbraucht");
            if (fromIndex < 0 || toIndex < fromIndex) {
                return;
            }
            String cleanedValue = content.substring(fromIndex, toIndex);
            String bmarker = "[^\\^,0123456789]";


            String m = cleanedValue.replaceAll(bmarker, "");

            m = m.replace(",", ".");
            if (m.isEmpty()) {
                return;
            }

            double d = Double.valueOf(m);
            // GB values are scaled by 1000, so "von 2,5 GB verbraucht" becomes 2500.
            if (cleanedValue.contains("GB")) {
                d *= 1000.0D;
            }

            // Anything above 10000, that is more than 10 GB, saturates to Integer.MAX_VALUE;
            // smaller values are truncated toward zero.
            if (d > 10000.0D) {
                computedVolume = Integer.MAX_VALUE;
            } else {
                computedVolume = (int)d;
            }
        }

        NCQAprmUser.ref().ctrSetVolume(computedVolume);
    }

    public interface PageCallback {
        void onLoadStarted();
        void onLoadFinished(boolean success);
    }
}
