// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.SharedPreferences;
import org.json.JSONObject;

public final class Flags {
    public static final FlagKey<Boolean> ACTIVITY_TRACKING = new BooleanFlag("gads:activity_tracking:enabled", true);
    public static final FlagKey<Boolean> VIEW_SIGNALS = new BooleanFlag("gads:signals:view_hierarchy:enabled", false);
    public static final FlagKey<Boolean> OFFSCREEN_RENDERING = new BooleanFlag("gads:offscreen_rendering:enabled", false);

    static final class BooleanFlag extends FlagKey<Boolean> {
        BooleanFlag(String key, boolean defaultValue) {
            super(1, key, defaultValue, null);
        }

        @Override
        public Boolean read(SharedPreferences p) {
            return p.getBoolean(getKey(), getDefaultValue());
        }

        @Override
        public Boolean fromJson(JSONObject json) {
            return json.optBoolean(getKey(), getDefaultValue());
        }

        @Override
        public void write(SharedPreferences.Editor editor, Boolean value) {
            editor.putBoolean(getKey(), value);
        }
    }
}
