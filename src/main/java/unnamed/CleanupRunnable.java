/*
 * Stops and releases the owner TaskController's current object when one is set, then clears it
 * through setCurrent(null) in every case.
 */
package unnamed;

public final class CleanupRunnable implements Runnable {
    public final TaskController owner;

    public CleanupRunnable(TaskController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (TaskController.getCurrent(this.owner) != null) {
            TaskController.getCurrent(this.owner).stop();
            TaskController.getCurrent(this.owner).release();
        }
        TaskController.setCurrent(this.owner, null);
    }
}
