package unnamed;

/** A growable list filled one item at a time. */
public final class ListBuilder<E> extends GrowableArray<E> {
    public ListBuilder() {
        this(10);
    }

    public ListBuilder(int capacity) {
        super(Object.class, capacity);
    }

    /** The items as text, in order. */
    public OptionList build() {
        String[] items = new String[size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(get(i));
        }
        return new OptionList(items);
    }
}
