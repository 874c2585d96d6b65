package unnamed;

import androidx.annotation.Keep;

/**
 * Simple definition of a class which deals with <i>merging</i> two strings.
 */
@Keep
public abstract class StringMerger {

    @Keep public static final StringMerger primary;
    @Keep public static final StringMerger secondary;
    @Keep public static final StringMerger tertiary;

    /**
     * Merges two strings into one.
     */
    public abstract String combine(String one, String two);

    static {
        primary = new PassThroughTranslator();
        secondary = new SecondaryMerger();
        tertiary = new CommaListMerger();
    }
}
