// Stand-in for androidx.core's ViewPropertyAnimatorListener under the names its copy calls, which can't be had here.
package unnamed;

import android.view.View;

public interface ViewAnimationListener {
    void onStart(View view);

    void onEnd(View view);

    void onCancel(View view);
}
