// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries.
package unnamed;

public interface EventHandler {
    default void onEvent(FragmentLifecycleDelegate delegate) {
    }

    default void onEvent(EventData event) {
    }
}
