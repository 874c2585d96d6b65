// Stand-in for the ads SDK's object wrapping (IObjectWrapper around a local object), which can't be had here: play-services-ads is not served.
package unnamed;

public final class RemoteObjectHandles {
    public static ObjectWrapper wrap(Object value) {
        return new Holder(value);
    }

    public static final class Holder extends ObjectWrapper.Stub {
        public final Object value;

        public Holder(Object value) {
            this.value = value;
        }
    }
}
