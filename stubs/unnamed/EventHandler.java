// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries.
package unnamed;

public interface EventHandler {
    void onEvent(FragmentLifecycleDelegate delegate);
}
