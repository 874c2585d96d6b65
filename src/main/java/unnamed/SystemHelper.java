package unnamed;

import android.content.Context;
import android.location.LocationManager;

import de.garrotec.NCmqSrvMgr;

public final class SystemHelper {
    public static LocationManager getLocationManager() {
        return (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Lets the runtime free memory before the views are rebuilt. */
    public static void releaseResources() {
        Runtime.getRuntime().gc();
    }

    /** Whether the MQ service runs in its GPS mode, which does the GPS locating itself. */
    public static boolean isGpsSrvRunning() {
        return NCmqSrvMgr.gpsMode;
    }
}
