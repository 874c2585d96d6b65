// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public interface ViewListener {
    void onClick(View view);

    void onTouch(View view, MotionEvent event);
}
