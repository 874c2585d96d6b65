// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** A native ad as the app sees it. */
public abstract class NativeAdBase {
    public String getBody() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public void recordImpression() {
    }

    public void trackView(ObjectWrapper view) {
    }

    public void destroy() {
    }

    public abstract static class NativeAdImageItem {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
