/*
 * Holds a dispatcher and a task so that whatever runs this Runnable passes both to the static
 * TaskDispatcher.dispatch.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {

    // --- Variables --- //
    public final TaskDispatcher owner;
    public final DispatchedTask task;

    // --- Constructor --- //
    public TaskRunnable3(TaskDispatcher owner, DispatchedTask task) {
        this.owner = owner;
        this.task = task;
    }

    // --- Public Methods --- //
    @Override
    public final void run() {
        TaskDispatcher.dispatch(this.owner, this.task);
    }
}
