// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.app.Activity;
import android.net.Uri;

public class AdClickHandler {
    public void pingUrl(Uri uri, String userAgent, String referrer) {
        AdsLog2.info("No ad click to report for " + uri);
    }

    public void release(Activity activity) {
    }
}
