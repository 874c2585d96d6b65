package unnamed;

/**
 * Dispatches tasks to a background executor or to the main thread.
 */
public abstract class TaskExecutor {
    /**
     * Runs the given task in the background.
     */
    public abstract void execute2(Runnable runnable);

    /**
     * Returns true if the current thread is the main thread.
     */
    public abstract boolean isMainThread();

    /**
     * Posts a runnable to be executed on the main thread.
     */
    public abstract void postToMain(Runnable runnable);

}
