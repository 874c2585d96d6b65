package unnamed;

/** Small search helpers. */
public final class CollectionUtils {
    /** Index of the first ch in s, or -1 (also for a null s). */
    public static int indexOf(String s, char ch) {
        return s == null ? -1 : s.indexOf(ch);
    }
}
