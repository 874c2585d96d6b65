package unnamed;

/** An ImmutableList given all at once. */
public class FixedList<E> extends ImmutableList<E> {
    @SafeVarargs
    public <X extends E> FixedList(X... elements) {
        super(elements);
    }

    @SafeVarargs
    public static <E, X extends E> FixedList<E> of(X... elements) {
        return new FixedList<E>(elements);
    }
}
