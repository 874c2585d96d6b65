// Stand-in for the ads SDK's flag values, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.SharedPreferences;

public final class FlagRegistry {
    private static final FlagRegistry instance = new FlagRegistry();
    public volatile SharedPreferences prefs;

    public static FlagRegistry getInstance() {
        return instance;
    }

    /** The default until Flags.init has given the preferences. */
    public <T> T getValue(Flag<T> flag) {
        SharedPreferences p = prefs;
        return p == null ? flag.getDefaultValue() : flag.readFrom(p);
    }
}
