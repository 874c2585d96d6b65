// Stand-in for androidx.core's ViewPropertyAnimatorUpdateListener under the name its copy calls, which can't be had here.
package unnamed;

import android.view.View;

public interface ViewUpdateListener {
    void onUpdate(View view);
}
