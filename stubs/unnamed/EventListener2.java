// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.Map;

/** A GMSG event listener. */
public interface EventListener2<T> {
    void onEvent(T source, Map<String, String> params);
}
