package unnamed;

import java.net.NetworkInterface;
import java.util.Collections;

/** Facts about the device itself. */
public final class DeviceInfoUtils {
    /** The hardware address of the Wi-Fi interface (wlan0), "-" when unknown. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equals(nif.getName()) || mac == null) continue;
                StringBuilder text = new StringBuilder();
                for (byte b : mac) text.append(text.length() > 0 ? ":" : "").append(String.format("%02X", b));
                return text.toString();
            }
        } catch (Exception e) {
            Logger2.errorException("DeviceInfoUtils", e);
        }
        return "-";
    }
}
