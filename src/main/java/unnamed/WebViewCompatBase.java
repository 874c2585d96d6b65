/*
 * Passes null to the ApiLevelCompat constructor and answers both sensor orientation queries with
 * fixed ActivityInfo constants that exist from API level 9.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;

@TargetApi(9)
public class WebViewCompatBase extends ApiLevelCompat {

    public WebViewCompatBase() {
        super(null);
    }

    @Override
    public final int getSensorLandscapeOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    @Override
    public final int getSensorPortraitOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }
}
