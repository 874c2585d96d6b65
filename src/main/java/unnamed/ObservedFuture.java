package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * A future watched by a group; cancel() cancels it.
 */
public class ObservedFuture {
    public final Future<?> future;

    public ObservedFuture(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }

    /** Each registered future with the entry that cancels it. */
    public static class Group {
        public final Map<ObservedFuture, ObservedFuture> listeners = new HashMap<>();
    }
}
