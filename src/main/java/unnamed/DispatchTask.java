/*
 * A Runnable that, when run, hands the stored AdResponse to the listener LayoutTask.getListener
 * returns for the owning task.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final LayoutTask owner;
    public final AdResponse msg;

    public DispatchTask(LayoutTask owner, AdResponse msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public final void run() {
        LayoutTask.getListener(owner).onResult(this.msg);
    }
}
