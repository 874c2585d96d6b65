package unnamed;

/** A GrowableArray that is filled step by step. */
public class ListBuilder<E> extends GrowableArray<E> {
    public ListBuilder() {
        super(Object.class);
    }

    public ListBuilder(int capacity) {
        super(Object.class, capacity);
    }
}
