package unnamed;

import java.util.ArrayList;

/** String helpers where a set of separator characters is given as a string. */
public final class StringUtil {
    /** Splits s at every character of separators; empty segments are kept ("a/" gives "a", ""). */
    public static OptionList split(String s, String separators) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (separators.indexOf(s.charAt(i)) >= 0) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return new OptionList(parts.toArray(new String[0]));
    }

    public static int indexOfAny(String s, String chars) {
        return indexOfAny(s, chars, 0);
    }

    public static int indexOfAny(String s, String chars, int from) {
        for (int i = from; i < s.length(); i++)
            if (chars.indexOf(s.charAt(i)) >= 0) return i;
        return -1;
    }

    public static int lastIndexOfAny(String s, String chars) {
        for (int i = s.length() - 1; i >= 0; i--)
            if (chars.indexOf(s.charAt(i)) >= 0) return i;
        return -1;
    }

    /** The texts of the given items, in order. */
    public static <T> java.util.List<T> toList(java.util.Collection<T> items) {
        return new java.util.ArrayList<T>(items);
    }

    public static OptionList toTextList(ImmutableList<? extends TextSource> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = items.get(i).text();
        return new OptionList(texts);
    }

    /** Clears out and fills it with the parts of s split at the separator characters. */
    public static void split(GrowableArray<String> out, String s, String separators) {
        out.clear();
        for (String part : split(s, separators).toArray()) {
            out.add(part);
        }
    }

    /** As split, but empty parts are left out ("a  b" gives "a", "b"). */
    public static void splitInto(GrowableArray<String> out, String s, String separators) {
        split(out, s, separators);
        while (out.remove("")) {
        }
    }

    public static ImmutableList<String> splitLines(String s) {
        return ImmutableList.of(s.replace("\r", "").split("\n"));
    }
}
