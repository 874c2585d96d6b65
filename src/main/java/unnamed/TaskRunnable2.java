/*
 * Runnable that, when run, removes its stored task from the AdsCore singleton.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {

    public final RemovableTask task;

    public TaskRunnable2(RemovableTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AdsCore.getInstance().removeTask(this.task);
    }
}
