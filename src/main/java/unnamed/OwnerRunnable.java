/*
 * Lets an executor run ServiceClient.runTask against the captured client.
 */
package unnamed;

public final class OwnerRunnable implements Runnable {
    public final ServiceClient owner;

    public OwnerRunnable(ServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServiceClient.runTask(this.owner);
    }
}
