package unnamed;

/** A growable list filled one item at a time. */
public final class ListBuilder<E> extends GrowableArray<E> {
    public ListBuilder() {
        this(10);
    }

    public ListBuilder(int capacity) {
        super(Object.class, capacity);
    }

    /** Ends the adding: drops the spare capacity. */
    public void finish() {
        trimToSize();
    }

    /** The items as text, in order. */
    public OptionList build() {
        String[] items = new String[size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(get(i));
        }
        return new OptionList(items);
    }

    public E peek() {
        return last();
    }

    public void replaceAt(int index, E item) {
        set(index, item);
    }

    public Object[] toArray() {
        return java.util.Arrays.copyOf(getArray(), size(), Object[].class);
    }

    /** Sorts the items in their natural order. */
    public void sort() {
        java.util.Arrays.sort(getArray(), 0, size());
    }
}
