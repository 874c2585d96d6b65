/*
 * Contract for asking whether an activity is tracked and for receiving its resume and pause
 * events.
 */
package unnamed;

import android.app.Activity;

public interface ActivityLifecycleListener {
   boolean isActivityTracked(Activity activity);

   void onActivityResumed(Activity activity);

   void onActivityPaused(Activity activity);
}
