// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class ClickOwner {
    public static final int CLICK_MODE = 1;
    public int mode;

    public static boolean shouldHandle(ClickOwner owner, int mode) {
        return (owner.mode & mode) != 0;
    }

    public void onClick(View view) {
    }

    public void onTouch(View view, MotionEvent event) {
    }
}
