package unnamed;

import android.app.Application;

/**
 * Registration goes through this interface instead of an Application directly.
 */
public interface LifecycleRegistrar {
    /**
     * Registers the given activity lifecycle callbacks.
     */
    void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks);

}
