// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.Map;

public class MapEventSource {
    public Handler handler;

    public interface Handler {
        void handleEvent(MapEventSource source, Map params);
    }

    public static Handler getHandler(MapEventSource source) {
        return source.handler;
    }
}
