/*
 * Task that, when run, drains the Dispatcher's queue, passing the Dispatcher to drain.
 */
package unnamed;

public final class ManagerTaskRunnable implements Task {
  public final Dispatcher manager;

  public ManagerTaskRunnable(Dispatcher dispatcher) {
    manager = dispatcher;
  }

  @Override
  public final void run() {
    Dispatcher.getQueue(manager).drain(manager);
  }
}
