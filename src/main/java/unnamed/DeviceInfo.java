/*
 * Reads operating-system and device build properties once, when the class loads, and exposes the
 * OS version, release, model, hardware, manufacturer, radio version and security patch as static
 * constants.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo {

    public static final String osVersion;
    public static final String releaseVersion;
    public static final String model;
    public static final String hardware;
    public static final String manufacturer;
    public static final String radioVersion;
    public static final String securityPatch;

    static {
        System.getProperty("os.name");
        osVersion = System.getProperty("os.version");
        releaseVersion = Build.VERSION.RELEASE;

        String device = Build.DEVICE;
        model = Build.MODEL;
        String product = Build.PRODUCT;
        String brand = Build.BRAND;
        String display = Build.DISPLAY;
        hardware = Build.HARDWARE;
        String buildId = Build.ID;
        manufacturer = Build.MANUFACTURER;
        String user = Build.USER;
        String host = Build.HOST;

        // getRadioVersion exists only from API 14, so older releases fall back to the Build.RADIO
        // field.
        radioVersion = Build.VERSION.SDK_INT >= 14 ? Build.getRadioVersion() : Build.RADIO;
        // The security patch level is only available from API 23 and stays null below that.
        securityPatch = Build.VERSION.SDK_INT >= 23 ? Build.VERSION.SECURITY_PATCH : null;
    }
}
