/*
 * Stores a choice from a fixed list of options as a position in that list. The position is saved
 * as a decimal string and read back by parseIndex. Options can also be chosen by their display
 * text or by their ordinal, which is used directly as a list position. Any position outside the
 * list falls back to 0, the first option.
 */
package unnamed;

public final class EnumSelector<T extends EnumSelector.Option> extends ConfigKey {
    public final ImmutableList<T> options;

    public int selectedIndex;

    public static <T extends Option> EnumSelector<T> of(ImmutableList<T> list) {
        return new EnumSelector<>(list);
    }

    public static <T extends Option> EnumSelector<T> ofValue(ImmutableList<T> options, T value) {
        EnumSelector<T> selector = of(options);
        try {
            // The ordinal is taken as the list position, so the list must be in ordinal order. Any
            // exception, for example from a null value, is swallowed and the first option stays
            // selected.
            selector.selectIndex(value.ordinal());
        } catch (Throwable ignored) {
        }
        return selector;
    }

    public EnumSelector(ImmutableList<T> options) {
        super();
        this.options = options;
        selectedIndex = 0;
    }

    @Override
    public String toIndexString() {
        return Integer.toString(getSelectedIndex());
    }

    @Override
    public void parseIndex(String arg1) throws PreferenceException {
        try {
            selectIndex(Integer.parseInt(arg1));
        } catch (NumberFormatException ex) {
            // Only text that is not a number is reported as an error. A number out of range, such
            // as "7" with three options, quietly selects option 0.
            throw PreferenceException.Reason.PARSE_ENUMI.wrap(ex);
        }
    }

    @Override
    public String getText() {
        return getSelected().text();
    }

    @Override
    public void selectByText(String text) {
        // The search runs from the end, so when two options share the same text the later one
        // wins. If no option matches, option 0 is selected.
        for (int i = options.size() - 1; i >= 0; --i) {
            T t = options.get(i);
            if (t.text().equals(text)) {
                selectedIndex = i;
                return;
            }
        }
        selectedIndex = 0;
    }

    public T getSelected() {
        // A null list gives null. An empty list throws here, because the position is still 0.
        return options == null ? null : options.get(getSelectedIndex());
    }

    public void setSelected(T option) {
        if (option == null) {
            selectedIndex = 0;
        } else {
            selectIndex(option.ordinal());
        }
    }

    public String getSelectedName() {
        return options.get(selectedIndex).getValue();
    }

    public boolean selectIndex(int index) {
        // With three options, -1 and 3 both reset the choice to 0 and return false, while 2 is
        // kept and returns true.
        if (index < 0 || index >= options.size()) {
            selectedIndex = 0;
            return false;
        }
        selectedIndex = index;
        return true;
    }

    @Override
    public String getSelectedValue() {
        return getSelectedName();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ImmutableList<T> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return this.getSelectedName();
    }

    public interface Option extends TextSource {
        int ordinal();

        String getValue();

        @Override
        String text();
    }
}
