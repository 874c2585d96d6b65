/*
 * Names each new thread from a fixed prefix and a counter, so threads made by one factory share
 * the prefix and are numbered 1, 2, 3 in creation order.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Custom thread factory for ad-related background threads.
 */
public final class AdThreadFactory implements ThreadFactory {

    // --- Variables --- //
    public final String prefix;
    /**
     * The counter is atomic, so concurrent newThread calls never hand out the same number.
     */
    public final AtomicInteger threadCounter;

    // --- Constructor --- //
    public AdThreadFactory(String prefix) {
        this.prefix = prefix;
        this.threadCounter = new AtomicInteger(1);
    }

    // --- Public Methods --- //
    @Override
    public final Thread newThread(Runnable runnable) {
        String threadPrefix = this.prefix;
        int threadNumber = this.threadCounter.getAndIncrement();
        // The capacity is the prefix length plus 23: 12 literal characters plus room for an
        // 11-character int. For example, prefix "net" on the third call gives "AdWorker(net) #3";
        // a null prefix appears as "null".
        String threadName = new StringBuilder(
                String.valueOf(threadPrefix).length() + 23).append("AdWorker(")
                .append(threadPrefix)
                .append(") #")
                .append(threadNumber)
                .toString();

        return new Thread(runnable, threadName);
    }
}
