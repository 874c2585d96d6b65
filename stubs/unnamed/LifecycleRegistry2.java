// Stand-in for androidx.lifecycle's LifecycleRegistry over this copy's Lifecycle2: keeps the state and tells observers each event.
package unnamed;

import java.util.ArrayList;

public class LifecycleRegistry2 extends Lifecycle2 {
    public final LifecycleOwner2 owner;
    public final ArrayList<LifecycleWatcher> observers = new ArrayList<>();
    public State state = State.INITIALIZED;

    public LifecycleRegistry2(LifecycleOwner2 owner) {
        this.owner = owner;
    }

    @Override public void addObserver(LifecycleWatcher observer) { observers.add(observer); }

    @Override public State getState() { return state; }

    @Override public void removeObserver(LifecycleWatcher observer) { observers.remove(observer); }

    public void handleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            case ON_DESTROY: state = State.DESTROYED; break;
            default: break;
        }
        for (LifecycleWatcher observer : new ArrayList<>(observers)) observer.onStateChanged(owner, event);
    }
}
