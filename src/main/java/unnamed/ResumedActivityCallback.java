/*
 * Replays a single resume event for its stored activity into whatever callbacks it is handed,
 * instead of keeping them for later events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ResumedActivityCallback implements LifecycleRegistrar {
   public final Activity activity;

   public ResumedActivityCallback(ActivityHost host, Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
      // Fires at once and only onActivityResumed; no other lifecycle method is called.
      callbacks.onActivityResumed(this.activity);
   }
}
