package unnamed;

import android.content.Context;
import android.content.Intent;

import de.garrotec.NCmqSrvMgr;

/** The app's switch of the passive monitoring (the analytics consent). */
public final class MqLib {
    /** Stores the consent (ServerControl "active") and starts or stops the service to match. */
    public static void setEnabled(boolean enabled) {
        ServiceLauncher.getControl().active.setValue(enabled);
        ServiceLauncher.getControl().saveParams();
        apply();
    }

    public static boolean isEnabled() {
        return ServiceLauncher.getControl().active.value;
    }

    /** Runs the service while enabled and tracking is allowed, else stops it. */
    public static void apply() {
        Context context = ServiceLauncher.context;
        if (context == null || ServiceLauncher.mainService == null) {
            return;
        }
        Intent intent = new Intent(context, ServiceLauncher.mainService);
        if (isEnabled() && ServiceLauncher.trackingEnabled) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    /** Uploads the collected files now, if the service runs. */
    public static void sync() {
        TrackingController controller = TrackingController.getInstance();
        if (controller != null && controller.isCollecting()) {
            NCmqSrvMgr.startService(NCmqSrvMgr.ServiceAction.SYNC);
        }
    }
}
