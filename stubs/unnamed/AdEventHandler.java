// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.Map;

public interface AdEventHandler<T> {
    void onEvent(T source, Map<String, String> params);
}
