// Stand-in for the ads SDK's task dispatcher, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.Map;

public final class Dispatcher {
    private final Queue queue = new Queue();

    public static Queue getQueue(Dispatcher dispatcher) {
        return dispatcher.queue;
    }

    public static final class Queue {
        public void drain(Dispatcher dispatcher) {
        }
    }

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
