package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.annotation.Keep;

/**
 * A queue that holds tasks back until it is made ready,
 * then hands every task to its executor.
 */
@Keep
public final class TaskQueue {
    public final Object lock = new Object();
    public final List<Runnable> pending = new ArrayList<Runnable>();
    public boolean ready = false;
    /** The speed test's checks, run one after another. */
    public final ActionQueue sequence = new ActionQueue();

    public final void enqueue(AsyncFileTask task) { sequence.add(task); }

    public final boolean isBusy() { return sequence.isRunning(); }

    public final void start() { sequence.run(); }

    /**
     * Add task for the given executor. Executes the task at once if the queue is ready.
     * @param task the task.
     */
    public final void runWhenReady(final Runnable task, final Executor executor) {
        synchronized (lock) {
            if (ready) {
                executor.execute(task);
            } else {
                // Wrapping keeps the executor chosen at submission, so each task later runs on its
                // own executor.
                pending.add(new Runnable() {
                    @Override
                    public void run() {
                        executor.execute(task);
                    }
                });
            }
        }
    }
    /** Marks the queue as ready and runs all accumulated tasks. */
    public final void drainPending() {
        final List<Runnable> tasks = new ArrayList<Runnable>();
        synchronized (lock) {
            if (ready) {
                return;
            }
            tasks.addAll(pending);
            pending.clear();
            ready = true;
        }
        // Tasks are handed over outside the lock, so executors run without it held. Only the first
        // drain has any effect; later tasks go straight to their executor.
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
