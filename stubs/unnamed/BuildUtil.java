// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Build;

public final class BuildUtil {
    public static boolean isLifecycleTrackingSupported() {
        return Build.VERSION.SDK_INT >= 14;
    }

    public static boolean isOffscreenSupported() {
        return Build.VERSION.SDK_INT >= 19;
    }

    /** Emulators and Robolectric report the "generic" device. */
    public static boolean isOffscreenRestricted() {
        return Build.DEVICE == null || Build.DEVICE.startsWith("generic") || Build.DEVICE.equals("robolectric");
    }
}
