// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.view.MotionEvent;

public interface TransitionSpec {
    void onClick();

    void onTouch(MotionEvent event);
}
