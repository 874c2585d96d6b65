// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.Map;

public class Dispatcher {
    public Handler handler;
    public boolean handled;

    public interface Handler {
        boolean canHandle(Map params);

        void handle(Dispatcher owner, Map params);
    }

    public static Handler getHandler(Dispatcher owner) {
        return owner.handler;
    }

    public static void setHandled(Dispatcher owner, boolean handled) {
        owner.handled = handled;
    }

    public void deliver(Payload payload) {
    }
}
