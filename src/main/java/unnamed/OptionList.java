package unnamed;

/** Read-only list of texts, e.g. the choices of a dialog or the segments of a split string. */
public class OptionList extends ImmutableList<String> {
    public static final OptionList EMPTY = new OptionList();

    public OptionList(String... items) {
        super(items);
    }

    /** As a file filter: no entries or "*" let every file through. */
    public boolean acceptsAll() {
        return isEmpty() || indexOf("*") >= 0;
    }

    /** As a file filter: the first entry names the extension for new files. */
    public String defaultExtension() {
        return first();
    }

    /** The items joined, as one text. */
    public String toText() {
        return isEmpty() ? "" : String.join("", elements);
    }
}
