package unnamed;

/** A growable list filled one item at a time. */
public final class ListBuilder<E> extends GrowableArray<E> {
    public ListBuilder() {
        this(10);
    }

    public ListBuilder(int capacity) {
        super(Object.class, capacity);
    }
}
