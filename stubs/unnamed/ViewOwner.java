// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.lang.ref.WeakReference;

/** Applies layout and scroll changes of a watched view. */
public class ViewOwner {
    public int changes;

    public static void handleLayout(ViewOwner owner, WeakReference view, boolean scroll) {
        if (view.get() != null) {
            owner.changes++;
        }
    }

    public static void applyScroll(ViewOwner owner, WeakReference view, boolean scroll) {
        handleLayout(owner, view, scroll);
    }
}
