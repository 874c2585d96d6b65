// Stand-in for the ads SDK's flag table, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

public final class Flags {
    public static final Flag<Boolean> verboseLogging = new BooleanPreferenceFlag(0, "gads:verbose_logging:enabled", false);
    public static final Flag<Boolean> DEBUG_LOGS_ENABLED = new BooleanPreferenceFlag(0, "gads:debug_logs:enabled", false);
    public static final Flag<Boolean> useQueueFactory = new BooleanPreferenceFlag(0, "gads:queue_factory:enabled", false);

    public static void init(Context context) {
        FlagRegistry.getInstance().prefs = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }

    public static final Flag<Boolean> ACTIVITY_TRACKING = new BooleanPreferenceFlag(1, "gads:activity_tracking:enabled", true);
    public static final Flag<Boolean> VIEW_SIGNALS = new BooleanPreferenceFlag(1, "gads:signals:view_hierarchy:enabled", false);
    public static final Flag<Boolean> OFFSCREEN_RENDERING = new BooleanPreferenceFlag(1, "gads:offscreen_rendering:enabled", false);
}
