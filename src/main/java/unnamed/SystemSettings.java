package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import fix.std.appl.FXAapplication;

/** Opens the device's location settings and runs a task once the app is back. */
public final class SystemSettings {
    public static void openGpsSettings(final Runnable onReturn) {
        final Activity activity = FXAapplication.getCurrentActivity();
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                onReturn.run();
            }

            @Override public void onActivityCreated(Activity a, Bundle b) { }

            @Override public void onActivityStarted(Activity a) { }

            @Override public void onActivityPaused(Activity a) { }

            @Override public void onActivityStopped(Activity a) { }

            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

            @Override public void onActivityDestroyed(Activity a) { }
        });
        ThreadHelper.openLocationSettings();
    }
}
