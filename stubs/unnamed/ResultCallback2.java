// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** Handlers of one event; each file names its method. */
public interface ResultCallback2<T> {
    default void onResult(T data) {
    }

    default void closeResult(EventData data) {
    }

    default void handle(EventData data) {
    }
}
