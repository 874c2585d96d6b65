// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class GlobalLayoutAttacher {
    private final View view;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    public GlobalLayoutAttacher(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void attach() {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
