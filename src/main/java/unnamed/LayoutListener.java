/*
 * Forwards every global layout pass of a view tree to ViewOwner.handleLayout with the stored owner
 * and weak reference, always passing false as the last argument.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewOwner owner;
    public final WeakReference bId;

    public LayoutListener(final ViewOwner owner, final WeakReference bId) {
        this.owner = owner;
        this.bId = bId;
    }

    @Override
    public final void onGlobalLayout() {
        ViewOwner.handleLayout(this.owner, this.bId, false);
    }
}
