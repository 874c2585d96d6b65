// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public final class RemoteObjects {
    public static Object unwrap(RemoteObjectWrapper wrapped) {
        return ObjectWrapper2.unwrap(wrapped);
    }
}
