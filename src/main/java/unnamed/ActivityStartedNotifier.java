/*
 * Relays one lifecycle event: given a callbacks object, it reports the held activity to it as
 * started.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartedNotifier implements LifecycleRegistrar {
  public final Activity activity;

  public ActivityStartedNotifier(LifecycleHolder lh, Activity a) {
    activity = a;
  }

  @Override
  public final void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityStarted(activity);
  }
}
