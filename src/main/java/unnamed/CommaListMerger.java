/*
 * Joins two comma-separated strings into one, stripping commas from both ends of each before
 * joining so the result gains no empty element where they meet.
 */
package unnamed;

import android.text.TextUtils;

/** Merges comma-separated lists. */
public final class CommaListMerger extends StringMerger {
    /** Removes commas from the beginning and the ending of the specified string. */
    public static String trimCommas(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int start = 0;
        int end = str.length();
        while (start < str.length() && str.charAt(start) == ',') {
            start++;
        }
        while (end > 0 && str.charAt(end - 1) == ',') {
            end--;
        }
        // Only an input made entirely of commas makes the two scans cross, e.g. ",," gives start 2
        // and end 0, so it yields null rather than an empty string.
        if (end < start) {
            return null;
        }
        if (start != 0 || end != str.length()) {
            str = str.substring(start, end);
        }
        return str;
    }

    @Override
    public final String combine(String str, String other) {
        str = trimCommas(str);
        other = trimCommas(other);
        // If one side is null or empty after trimming, the other trimmed side is returned as is;
        // otherwise e.g. "a," and ",b" become "a,b".
        if (TextUtils.isEmpty(str)) {
            return other;
        }
        if (TextUtils.isEmpty(other)) {
            return str;
        }
        return new StringBuilder(((String.valueOf(str).length() + 1) + String.valueOf(other).length()))
                .append(str).append(",").append(other).toString();
    }
}
