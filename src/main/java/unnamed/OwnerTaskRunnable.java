/*
 * Runnable that passes its Worker2 to Worker2.process each time it runs.
 */
package unnamed;

public final class OwnerTaskRunnable implements Runnable {
  public final Worker2 owner;

  public OwnerTaskRunnable(Worker2 worker2) {
    owner = worker2;
  }

  @Override
  public final void run() {
    Worker2.process(owner);
  }
}
