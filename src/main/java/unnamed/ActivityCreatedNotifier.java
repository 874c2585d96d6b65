/*
 * Captures an activity and its saved-state bundle so the creation event can be replayed later:
 * dispatch hands both to onActivityCreated on whichever callbacks object it is given.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreatedNotifier implements LifecycleDispatcher2 {

    public final Activity activity;
    public final Bundle savedState;

    public ActivityCreatedNotifier(ActivityComponent token, Activity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityCreated(activity, savedState);
    }
}
