/*
 * Adapts a RunnableTask to Runnable: run passes the stored target to RunnableTask.execute.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {

    private final RunnableTask target;

    public DelegatingRunnable(RunnableTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        RunnableTask.execute(target);
    }
}
