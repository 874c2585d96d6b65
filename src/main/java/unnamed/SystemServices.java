package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;

/** The system services the monitors use. */
public final class SystemServices {
    public static WifiManager getWifiManager() {
        return (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static SensorManager getSensorManager() {
        return (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
    }
}
