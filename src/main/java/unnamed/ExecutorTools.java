/*
 * Builds thread pools and a shared scheduler whose threads have readable names and whose failures
 * are logged. getScheduler lazily creates one five-thread scheduled pool, and scheduleSafely runs
 * delayed tasks on it inside a catch-all that logs errors under the task's tag. The pool factories
 * name their threads through NamedThreadFactory, which gives each thread an UncaughtHandler that
 * logs the pool name and thread number.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorTools {

    /**
     * Shared scheduler, null until the first getScheduler or createScheduler call; once set, this
     * class never replaces it.
     */
    public static ScheduledExecutorService scheduler;

    public static ScheduledExecutorService getScheduler() {
        // Reads the field without locking and only goes through the synchronized createScheduler
        // while the field is still null.
        return scheduler == null ? createScheduler() : scheduler;
    }

    public static synchronized ScheduledExecutorService createScheduler() {
        // Synchronized on the class and checking for null again, so concurrent first callers share
        // one pool instead of each creating their own.
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(5, new ThreadFactory() {

                @Override
                public Thread newThread(Runnable r) {
                    // Every scheduler thread gets this same fixed name, and no uncaught-exception
                    // handler is set here, unlike threads made by NamedThreadFactory.
                    return new Thread(r, "FXexecutorTools");
                }
            });
        }
        return scheduler;
    }

    public static ExecutorService newCachedPool(String name) {
        return Executors.newCachedThreadPool(NamedThreadFactory.forName(name));
    }

    public static ExecutorService newFixedPool(String name, int workers) {
        // Core and maximum sizes are both workers and the queue is unbounded, so extra tasks wait
        // in the queue instead of adding threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(workers, workers,
                60000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                NamedThreadFactory.forName(name));

        // Lets idle workers, core ones included, exit after 60 seconds, so an idle pool holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ThreadPoolExecutor newSingleThreadPool(String name) {
        return newConfigurableSingleThreadPool(name, true);
    }

    public static ThreadPoolExecutor newConfigurableSingleThreadPool(String name,
            boolean allowThreadTimeout) {
        // One worker with a queue of capacity one and DiscardPolicy: while one task runs and one
        // waits, a third submission is dropped silently, with no exception.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1,
                1,
                60000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1),
                NamedThreadFactory.forName(name),
                new ThreadPoolExecutor.DiscardPolicy());

        // When true, the single thread ends after 60 seconds idle and is recreated for the next
        // task; newSingleThreadPool always passes true.
        executor.allowCoreThreadTimeOut(allowThreadTimeout);
        return executor;
    }

    /**
     * Run a task after precise amount of milliseconds. If task terminates with uncaught exception
     * its exception will be logged.
     *
     * @param delayMillis Delay after which the Runnable should be executed
     * @param tag Name of this task
     * @param runnable The task to run.
     */
    public static void scheduleSafely(long delayMillis, String tag, Runnable runnable) {
        // On a ScheduledExecutorService an exception from a task is held in the returned future,
        // which is discarded here, so catching and logging inside the task is what makes a failure
        // visible.
        getScheduler().schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runnable.run();
                        } catch (Throwable th) {
                            Logger2.errorFormatted("FXexecutorTools", "Task %s: %s!", tag, CommonUtils.describeThrowable(th));
                        }
                    }
                },
                delayMillis, TimeUnit.MILLISECONDS);
    }

    public static final class NamedThreadFactory implements ThreadFactory {

        public final ThreadGroup group;
        /**
         * Starts at 1 and is incremented atomically for each thread, so a pool named "io" yields
         * threads "io-1", "io-2" and so on.
         */
        public final AtomicInteger threadNumber;
        public final String namePrefix;

        public NamedThreadFactory(String poolName) {
            SecurityManager sm = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the thread constructing the factory.
            group = (sm != null) ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = poolName;
            threadNumber = new AtomicInteger(1);
        }

        public static ThreadFactory forName(String name) {
            return new NamedThreadFactory(name);
        }

        @Override
        public Thread newThread(Runnable runnable) {
            int currentThread = threadNumber.getAndIncrement();
            Thread thread = new Thread(group, runnable,
                    namePrefix + "-" + currentThread,
                    0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset to make every pool thread non-daemon at normal priority.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            // The handler receives the same number used in the thread name, so log lines can be
            // matched to threads.
            thread.setUncaughtExceptionHandler(new UncaughtHandler(namePrefix, currentThread));
            return thread;
        }
    }

    /**
     * Logs a thread's uncaught throwable with its full stack trace, tagged with the pool name; the
     * thread still terminates.
     */
    public static final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

        public final String poolName;
        public final int threadId;

        public UncaughtHandler(String poolName, int thread) {
            this.poolName = poolName;
            this.threadId = thread;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            Logger2.errorFormatted(poolName, "Thread [%d]: %s", threadId,
                    CommonUtils.getStackTraceString(e));
        }
    }
}
