/*
 * Handles a "/loadHtml" bridge event by loading the event's overlay HTML into the referenced ad
 * content, with the event's base URL when one is given.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class HtmlLoadListener implements EventListener2<Object> {

    public final HtmlBridgeUtils bridgeUtils;
    public final JsBridge jsBridge;

    public HtmlLoadListener(final HtmlBridgeUtils bridgeUtils, final JsBridge jsBridge) {
        this.bridgeUtils = bridgeUtils;
        this.jsBridge = jsBridge;
    }

    @Override
    public final void onEvent(final Object ad, final Map<String, String> params) {
        final AdMetadata adContent = HtmlBridgeUtils.getWebViewRef(bridgeUtils).get();

        // Once the referenced content is gone, the handler unregisters itself so later "/loadHtml"
        // events stop reaching it.
        if (adContent == null) {
            jsBridge.unregisterHandler("/loadHtml", this);
            return;
        }

        // Added before the load starts, so the listener is already in place when loading runs.
        adContent.getListeners().add(new HtmlLoadedListener(this, params, jsBridge));

        String overlayHtml = params.get("overlayHtml");
        String baseUrl = params.get("baseUrl");

        // A null or empty baseUrl is passed on as null.
        if (TextUtils.isEmpty(baseUrl)) {
            adContent.loadDataWithBaseURL(null, overlayHtml, "text/html", "UTF-8", null);
        } else {
            adContent.loadDataWithBaseURL(baseUrl, overlayHtml, "text/html", "UTF-8", null);
        }
    }
}
