package unnamed;

import java.util.concurrent.Semaphore;

/**
 * Abstract task with a result state that releases a semaphore when completed.
 */

public abstract class AsyncFileTask {

    public boolean finished;
    public Semaphore semaphore;

    /** Returns the result state set on completion. */
    public final boolean isFinished() {
        return finished;
    }

    /** Performs the work of the task. */

    public abstract void onExecute();

    /** Starts the specific working flow of the task. */

    public final void start(Semaphore semaphore) {
        this.semaphore = semaphore;
        onExecute();
    }

    /** Completes the task and release the semaphore flag. */
    public final void setFinished(final boolean finished) {
        this.finished = finished;
        semaphore.release();
    }
}
