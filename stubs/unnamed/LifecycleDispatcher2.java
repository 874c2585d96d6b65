// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.app.Application;

public interface LifecycleDispatcher2 {
    void dispatch(Application.ActivityLifecycleCallbacks callbacks);
}
