// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.view.View;

public class AdUnit {
    public View trackedView;
    public boolean destroyed;
    public int impressions;

    public void recordImpression() {
        impressions++;
    }

    public void trackView(View view) {
        trackedView = view;
    }

    public void destroy() {
        destroyed = true;
        trackedView = null;
    }
}
