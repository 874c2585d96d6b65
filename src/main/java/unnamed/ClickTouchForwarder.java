/*
 * Adapts a ClickOwner to TransitionSpec callbacks. Clicks are forwarded with the stored view only
 * when the owner passes its click-mode check, while touches are always forwarded with a null view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ClickTouchForwarder implements TransitionSpec {

    public final ClickOwner owner;
    public final View view;

    public ClickTouchForwarder(final ClickOwner owner, final View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick() {
        if (ClickOwner.shouldHandle(owner, ClickOwner.CLICK_MODE)) {
            owner.onClick(view);
        }
    }

    @Override
    public final void onTouch(MotionEvent event) {
        owner.onTouch(null, event);
    }
}
