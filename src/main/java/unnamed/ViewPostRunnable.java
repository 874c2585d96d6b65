/*
 * Runnable that hands a captured view to its owner's handleView, so that call can be deferred to
 * whatever later runs this runnable.
 */
package unnamed;

import android.view.View;

public final class ViewPostRunnable implements Runnable {

    public final ViewHandler owner;
    public final View view;

    public ViewPostRunnable(ViewHandler owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        owner.handleView(view);
    }

}
