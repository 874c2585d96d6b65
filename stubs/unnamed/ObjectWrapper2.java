// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** Hands an object across the binder interfaces; here both sides are in one process. */
public final class ObjectWrapper2 implements WrappedObject {
    private final Object value;

    private ObjectWrapper2(Object value) {
        this.value = value;
    }

    public static WrappedObject wrap(Object value) {
        return new ObjectWrapper2(value);
    }

    public static Object unwrap(WrappedObject wrapped) {
        return wrapped instanceof ObjectWrapper2 ? ((ObjectWrapper2) wrapped).value : null;
    }
}
