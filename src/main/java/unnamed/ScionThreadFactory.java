/*
 * Names each new thread with a counter that starts at 1 and is bumped atomically, so concurrent
 * calls get distinct numbers, e.g. first #1, then #2.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScionThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        int number = this.threadNumber.getAndIncrement();

        String name = "AdWorker(SCION_TASK_EXECUTOR) #" + number;
        return new Thread(r, name);
    }

    public ScionThreadFactory(ExecutorConfig config) {

    }
}
