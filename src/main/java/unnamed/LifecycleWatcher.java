package unnamed;

/**
 * Observer of a Lifecycle2; told of each event.
 */
public interface LifecycleWatcher {
    void onStateChanged(LifecycleOwner2 owner, Lifecycle2.Event event);
}
