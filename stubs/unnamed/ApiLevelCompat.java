// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import java.util.Collections;
import java.util.Set;

/** What the web views need per API level; this base is the oldest level. */
public class ApiLevelCompat {
    public ApiLevelCompat(Object unused) {
    }

    public int getSensorLandscapeOrientation() {
        return 0;
    }

    public int getSensorPortraitOrientation() {
        return 1;
    }

    public boolean configure(Context context, WebSettings settings) {
        return false;
    }

    public boolean configureWindow(Window window) {
        return false;
    }

    public boolean enableSoftwareLayer(View view) {
        return false;
    }

    public boolean clearLayerType(View view) {
        return false;
    }

    public DownloadManagerDelegate createDelegate(AdMetadata info, boolean forceReload) {
        return new DownloadManagerDelegate(info, forceReload);
    }

    public boolean configureRequest(DownloadManager.Request request) {
        return false;
    }

    public Set<String> getQueryNames(Uri uri) {
        return Collections.emptySet();
    }
}
