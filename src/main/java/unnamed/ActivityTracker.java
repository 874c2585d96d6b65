/*
 * Lazily creates one ActivityTrackerImpl, registers it with the Application, and forwards
 * activity, context and listener requests to it. Every method holds the instance lock, so the
 * tracker and the initialized flag are read and written under one monitor. Lifecycle tracking
 * support and the ACTIVITY_TRACKING flag gate both initialize and addListener, while getActivity
 * and getContext check only lifecycle support and otherwise return null. A listener may be added
 * before initialize runs, because addListener creates the tracker itself; initialize then
 * registers that same tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@AdsInternal
@ParametersAreNonnullByDefault
public final class ActivityTracker {
    public final Object lock = new Object();

    @GuardedBy("mActivityTrackerLock")
    public ActivityTrackerImpl tracker = null;
    @GuardedBy("mActivityTrackerLock")
    public boolean initialized = false;

    public final Activity getActivity() {
        synchronized (this.lock) {
            // Returns null when lifecycle tracking is unsupported or no tracker exists yet, for
            // example before either initialize or addListener has run.
            return  BuildUtil.isLifecycleTrackingSupported() && this.tracker != null ?
                    this.tracker.getActivity() :
                    null;
        }
    }

    public final Context getContext() {
        synchronized (this.lock) {
            if (BuildUtil.isLifecycleTrackingSupported()) {
                if (this.tracker != null) {
                    return this.tracker.getContext();
                }
            }
            return null;
        }
    }

    public final void initialize(Context context) {
        synchronized (this.lock) {
            // initialized becomes true only after a successful register, so a call made while the
            // flag is off, or one that finds no Application, leaves it false and a later call
            // tries again.
            if (!this.initialized) {
                if ((!BuildUtil.isLifecycleTrackingSupported()) ||
                    (!FlagProvider.getInstance().get(Flags.ACTIVITY_TRACKING).booleanValue())) {
                    // NOOP
                } else {
                    Application app = null;
                    // Uses the application context when there is one and falls back to the given
                    // context when getApplicationContext returns null.
                    Context applContext = context.getApplicationContext();
                    if (applContext == null) applContext = context;

                    if (applContext instanceof Application) {
                        app = (Application) applContext;
                    }

                    // Logs a warning and returns without setting initialized when neither context
                    // is an Application.
                    if (app == null) {
                        AdsLog2.warning("Can not cast Context to Application");
                        return;
                    }

                    if (this.tracker == null) {
                        this.tracker = new ActivityTrackerImpl();
                    }

                    // register receives both the Application and the caller's original context.
                    this.tracker.register(app, context);
                    this.initialized = true;
                }
            }
        }
    }

    public final void addListener(BooleanCallback activityListener) {
        synchronized (this.lock) {
            if ((!BuildUtil.isLifecycleTrackingSupported()) ||
                (!FlagProvider.getInstance().get(Flags.ACTIVITY_TRACKING).booleanValue())) {
                // NOOP
            } else {
                if (this.tracker == null) {
                    this.tracker = new ActivityTrackerImpl();
                }

                this.tracker.addListener(activityListener);
            }
        }
    }
}
