package unnamed;

import java.util.Locale;

/** Turns MCC and MNC numbers into their text form ("262", "01"); unknown values give null. */
public final class CodeFormatter {
    public static String toStringOrNull(int code) {
        return code < 0 || code == Integer.MAX_VALUE ? null : Integer.toString(code);
    }

    public static String shortToStringOrNull(short code) {
        return toStringOrNull(code);
    }

    /** MNCs of North American MCCs (310..316) have three digits, all others two. */
    public static String paddedInt(String mcc, int mnc) {
        if (mnc < 0 || mnc == Integer.MAX_VALUE) {
            return null;
        }
        boolean threeDigits = mcc != null && mcc.compareTo("310") >= 0 && mcc.compareTo("316") <= 0;
        return String.format(Locale.ROOT, threeDigits ? "%03d" : "%02d", mnc);
    }

    public static String paddedShort(String mcc, short mnc) {
        return paddedInt(mcc, mnc);
    }

    public static String formatMnc(String mcc, short mnc) {
        return paddedInt(mcc, mnc);
    }

    /** MCC part of an operator code such as "26201". */
    public static String prefix(String operator) {
        return operator == null || operator.length() < 5 ? null : operator.substring(0, 3);
    }

    public static String suffix(String operator) {
        return operator == null || operator.length() < 5 ? null : operator.substring(3);
    }
}
