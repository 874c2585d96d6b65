// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** Hands an object across the binder interfaces as an ObjectWrapper; here both sides are in one process. */
public final class ObjectWrapper2 extends ObjectWrapper.Stub {
    private final Object value;

    private ObjectWrapper2(Object value) {
        this.value = value;
    }

    public static ObjectWrapper wrap(Object value) {
        return new ObjectWrapper2(value);
    }

    public static Object unwrap(ObjectWrapper wrapped) {
        Object local = wrapped == null ? null : wrapped instanceof ObjectWrapper2 ? wrapped : wrapped.asBinder();
        return local instanceof ObjectWrapper2 ? ((ObjectWrapper2) local).value : null;
    }
}
