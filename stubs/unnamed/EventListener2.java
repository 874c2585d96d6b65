// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.Map;

/** A GMSG event listener; each file names its method. */
public interface EventListener2<T> {
    default void onEvent(Object source, Map params) {
    }

    default void handle(Object source, Map params) {
    }

    default void onLoadHtml(T source, Map<String, String> params) {
    }
}
