/*
 * Handles an event for a ListenerRegistry2 by first storing it as the registry's last event, then
 * notifying each registered listener with the value getEvent returns. It then clears the listener
 * list and the pending value, so a listener is notified once.
 */
package unnamed;

import java.util.LinkedList;

public final class ListenerNotifier implements EventHandler {
  public final ListenerRegistry2 owner;

  public ListenerNotifier(ListenerRegistry2 listenerRegistry2) {
    owner = listenerRegistry2;
  }

  @Override
  public final void onEvent(FragmentLifecycleDelegate delegate) {
    ListenerRegistry2.setLastEvent(owner, delegate);
    for (ListenerRegistry2.ListenerEntry entry : ListenerRegistry2.getListeners(owner)) {
      entry.notifyListener(ListenerRegistry2.getEvent(owner));
    }
    ListenerRegistry2.getListeners(owner).clear();
    ListenerRegistry2.setPending(owner, null);
  }
}
