// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.SharedPreferences;

public class FlagSource {
    public static SharedPreferences getStore(FlagSource source) {
        return FlagRegistry.getInstance().prefs;
    }
}
