// Stand-in for Play services' deferred lifecycle helper, which can't be had here: internal to play-services-base.
package unnamed;

import android.os.Bundle;

import java.util.LinkedList;

public abstract class ListenerRegistry2 {
    public FragmentLifecycleDelegate event;
    public LinkedList<ListenerEntry> listeners = new LinkedList<>();
    public Bundle pending;

    public interface ListenerEntry {
        int getState();

        void notifyListener(FragmentLifecycleDelegate delegate);
    }

    public static FragmentLifecycleDelegate getEvent(ListenerRegistry2 owner) {
        return owner.event;
    }

    public static void setLastEvent(ListenerRegistry2 owner, FragmentLifecycleDelegate event) {
        owner.event = event;
    }

    public static LinkedList<ListenerEntry> getListeners(ListenerRegistry2 owner) {
        return owner.listeners;
    }

    public static void setPending(ListenerRegistry2 owner, Bundle pending) {
        owner.pending = pending;
    }
}
