package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;

public final class SystemServices {
    public static SensorManager getSensorManager() {
        return (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static WifiManager getWifiManager() {
        return AppContext.getWifiManager();
    }
}
