/*
 * Formats durations and timestamps as text. Durations pick one of seven string-resource patterns
 * according to their size. Dates and times use DateFormat instances cached in static fields, which
 * refreshCache drops whenever the default Locale changes, so the next call rebuilds them for the
 * new locale.
 */
package unnamed;

import fix.std.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class DateTimeFormats {

    public static Locale cachedLocale;
    public static DateFormat timeFormat;
    public static DateFormat dateFormat;

    public static void refreshCache() {
        // Locales are compared by reference, so an equal but distinct Locale object also clears
        // the cache.
        if (Locale.getDefault() != cachedLocale) {
            timeFormat = null;
            dateFormat = null;
            cachedLocale = Locale.getDefault();
        }
    }

    // Bands: under 300 ms as whole ms; under 3 s as fractional seconds (1500 gives 1.5); under 120
    // s as whole seconds; under 20 min as minutes and seconds (125 s gives 2, 5); under 50 min as
    // minutes only; under 24 h as hours and minutes (7500 s gives 2, 5); otherwise days, hours and
    // minutes (90061 s gives 1, 1, 1). Seconds are truncated from millis, and negative input falls
    // in the ms band.
    public static String formatDuration(long millis) {
        if (millis < 300) {
            return DurationFormat.FRMT_DUR_MS_INT.format(millis);
        } else if (millis < 3000) {
            return DurationFormat.FRMT_DUR_SEC_FLT.format((double) millis * 0.001d);
        }

        long sec = (millis / 1000);
        if (sec < 120) {
            return DurationFormat.FRMT_DUR_SEC_INT.format(sec);
        } else if (sec < 20*60) {
            return DurationFormat.FRMT_DUR_MIN_EXT.format(sec/60, sec%60);
        } else if (sec < 50*60) {
            return DurationFormat.FRMT_DUR_MIN_INT.format(sec/60);
        } else if (sec < 24*3600) {
            return DurationFormat.FRMT_DUR_HOU_EXT.format(sec/3600, (sec%3600)/60);
        } else {
            return DurationFormat.FRMT_DUR_DAY_EXT.format(sec/86400, (sec%86400)/3600, (sec%3600)/60);
        }
    }

    public static String formatDateTime(long millis) {
        return formatDateTime(new Date(millis));
    }

    public static String formatDateTime(Date date) {
        refreshCache();
        // The cache is read after refreshCache, so a locale change is seen before a cached format
        // is reused. This local reads the dateFormat field, which holds the medium date-and-time
        // format.
        DateFormat timeFormat = DateTimeFormats.dateFormat;
        if (timeFormat == null) {
            timeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
            DateTimeFormats.dateFormat = timeFormat;
        }
        return timeFormat.format(date);
    }

    public static String formatTime(long millis) {
        return formatTime(new Date(millis));
    }

    public static String formatTime(Date date) {
        refreshCache();
        DateFormat timeFormat = DateTimeFormats.timeFormat;
        if (timeFormat == null) {
            timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
            DateTimeFormats.timeFormat = timeFormat;
        }
        return timeFormat.format(date);
    }

    public enum DurationFormat implements TextSource {

        FRMT_DUR_MS_INT(R.string.FXA_FRMT_DUR_MS_INT),
        FRMT_DUR_SEC_FLT(R.string.FXA_FRMT_DUR_SEC_FLT),
        FRMT_DUR_SEC_INT(R.string.FXA_FRMT_DUR_SEC_INT),
        FRMT_DUR_MIN_EXT(R.string.FXA_FRMT_DUR_MIN_EXT),
        FRMT_DUR_MIN_INT(R.string.FXA_FRMT_DUR_MIN_INT),
        FRMT_DUR_HOU_EXT(R.string.FXA_FRMT_DUR_HOU_EXT),
        FRMT_DUR_DAY_EXT(R.string.FXA_FRMT_DUR_DAY_EXT),

        ;

        public final int resId;

        DurationFormat(int resId) {
            this.resId = resId;
        }

        /**
         * Passes args as format arguments to the resource string, filling its placeholders with
         * the counts from formatDuration. text returns the string unformatted.
         */
        public String format(Object...args){
            return AppContext.get().getString(resId, args);
        }

        @Override
        public String text() {
            return AppContext.get().getString(resId);
        }
    }
}
