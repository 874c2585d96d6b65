// Stand-in for the ads SDK's task dispatcher, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.ArrayDeque;

public final class Dispatcher {
    private final Queue queue = new Queue();

    public static Queue getQueue(Dispatcher dispatcher) {
        return dispatcher.queue;
    }

    public static final class Queue {
        private final ArrayDeque<Runnable> pending = new ArrayDeque<>();

        public synchronized void add(Runnable r) {
            pending.add(r);
        }

        public void drain(Dispatcher dispatcher) {
            Runnable r;
            while ((r = poll()) != null) {
                r.run();
            }
        }

        private synchronized Runnable poll() {
            return pending.poll();
        }
    }
}
