package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards clicks and touches to a ViewListener: clicks pass the stored view, while touches pass
 * null as the view together with the event.
 */
public final class ViewTouchClickHandler implements TransitionSpec {
    public final ViewListener listener;
    public final View view;

    public ViewTouchClickHandler(ViewListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onClick() {
        this.listener.onClick(this.view);
    }


    @Override
    public final void onTouch(MotionEvent event) {
        this.listener.onTouch(null, event);
    }
}
