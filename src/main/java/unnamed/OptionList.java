package unnamed;

/** Read-only list of texts, e.g. the choices of a dialog or the segments of a split string. */
public class OptionList extends ImmutableList<String> {
    public OptionList(String... items) {
        super(items);
    }
}
