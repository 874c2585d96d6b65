// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class ScrollChangedAttacher {
    private final View view;
    private final ViewTreeObserver.OnScrollChangedListener listener;

    public ScrollChangedAttacher(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void attach() {
        view.getViewTreeObserver().addOnScrollChangedListener(listener);
    }
}
