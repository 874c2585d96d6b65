// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.lang.ref.WeakReference;

public class HtmlBridgeUtils {
    public WeakReference<AdMetadata> view = new WeakReference<>(null);
    public String id;

    public static WeakReference<AdMetadata> getWebViewRef(HtmlBridgeUtils utils) {
        return utils.view;
    }

    public static WeakReference<AdMetadata> getViewReference(HtmlBridgeUtils utils) {
        return utils.view;
    }

    public static void setId(HtmlBridgeUtils utils, String id) {
        utils.id = id;
    }

    public static String getId(HtmlBridgeUtils utils) {
        return utils.id;
    }
}
