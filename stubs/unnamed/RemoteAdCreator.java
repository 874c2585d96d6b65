// Stand-in for the ads SDK's creator of remote ad objects (no ad overlay is had here), which can't be had here: play-services-ads is not served.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class RemoteAdCreator {
    private final Factory overlayFactory = activity -> null;

    public static Factory getOverlayFactory(RemoteAdCreator creator) {
        return creator.overlayFactory;
    }

    public static void reportUnavailable(RemoteAdCreator creator, Context context, String what) {
        AdsLog2.warning("Ads SDK part not available: " + what);
    }

    public interface Factory {
        AdOverlay create(Activity activity);
    }

    public abstract class RemoteCall {
        public abstract Object fromService(AdCreatorService service);

        public abstract Object fromFallback();
    }
}
