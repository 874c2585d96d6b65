// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** A decoded stack string, "value" or "value:flag". */
public class ParsedStackInfo {
    public final String value;
    public final boolean hasFlag;
    public final Boolean flag;

    public ParsedStackInfo(String s) {
        int i = s == null ? -1 : s.lastIndexOf(':');
        hasFlag = i >= 0;
        value = hasFlag ? s.substring(0, i) : s;
        flag = hasFlag ? Boolean.valueOf(s.substring(i + 1)) : null;
    }
}
