package unnamed;

import android.content.Intent;
import android.provider.Settings;

import fix.std.appl.FXAapplication;

/** Opens the device's settings pages from the current activity. */
public final class ThreadHelper {
    public static void openLocationSettings() {
        FXAapplication.getCurrentActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openDataSettings() {
        FXAapplication.getCurrentActivity().startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }

    /** Runs the task on the main thread, after the current work there. */
    public static void post(Runnable task) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }
}
