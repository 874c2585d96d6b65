/*
 * Callback run when HTML has loaded. It stores the id from params in the listener's bridge utils,
 * then sends a JSON htmlLoaded message carrying that id through the JS bridge as a
 * sendMessageToNativeJs event. The success flag is not read, and JSON errors are logged rather
 * than thrown.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HtmlLoadedListener implements HtmlLoadedCallback {
    public final HtmlLoadListener state;
    public final Map params;
    public final JsBridge jsBridge;

    public HtmlLoadedListener(HtmlLoadListener state, Map params, JsBridge jsBridge) {
        this.state = state;
        this.params = params;
        this.jsBridge = jsBridge;
    }

    @Override
    public final void onHtmlLoaded(boolean success) {
        HtmlLoadListener state = this.state;
        Map params = this.params;
        JsBridge jsBridge = this.jsBridge;
        HtmlBridgeUtils.setId(state.bridgeUtils, (String) params.get("id"));
        JSONObject js = new JSONObject();
        try {
            js.put("messageType", "htmlLoaded");
            // Reads the id back from bridgeUtils rather than from params, so the message carries
            // whatever setId stored.
            js.put("id", HtmlBridgeUtils.getId(state.bridgeUtils));
            jsBridge.dispatchEvent("sendMessageToNativeJs", js);
        } catch (JSONException e) {
            AdsLog2.error("Unable to dispatch sendMessageToNativeJs event", e);
        }
    }
}
