// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/** GMSG handlers by path, and the events sent to the page's script. */
public class JsBridge {
    public final Map<String, Object> handlers = new HashMap<>();

    public void addListener(String path, EventListener2 listener) {
        handlers.put(path, listener);
    }

    public void unregisterHandler(String path, Object handler) {
        handlers.remove(path, handler);
    }

    public void removeHandler(String path, Object handler) {
        handlers.remove(path, handler);
    }

    public void dispatchEvent(String name, JSONObject data) {
        AdsLog2.info("No script engine here for " + name);
    }
}
