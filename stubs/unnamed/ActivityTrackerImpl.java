// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/** Keeps the resumed activity and tells listeners when the app goes to and from the foreground. */
public class ActivityTrackerImpl implements Application.ActivityLifecycleCallbacks {
    private final List<BooleanCallback> listeners = new ArrayList<>();
    private Activity activity;
    private Context context;
    private boolean registered;

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public void register(Application app, Context context) {
        if (!registered) {
            app.registerActivityLifecycleCallbacks(this);
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            this.context = app;
            registered = true;
        }
    }

    public void addListener(BooleanCallback listener) {
        listeners.add(listener);
    }

    private void notifyForeground(Activity resumed, boolean foreground) {
        activity = resumed;
        for (BooleanCallback listener : listeners) {
            listener.onChanged(foreground);
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
        notifyForeground(a, true);
    }

    @Override
    public void onActivityPaused(Activity a) {
        notifyForeground(a, false);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
        activity = a;
    }

    @Override
    public void onActivityStarted(Activity a) {
        activity = a;
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
        }
    }
}
