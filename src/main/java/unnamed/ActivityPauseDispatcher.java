/*
 * Delivers an activity pause event by passing the activity captured at construction to
 * onActivityPaused of whatever callbacks object dispatch receives.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityPauseDispatcher implements LifecycleDispatcher2 {
    public final Activity activity;

    public ActivityPauseDispatcher(ActivityComponent activityComponent, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityPaused(this.activity);
    }
}
