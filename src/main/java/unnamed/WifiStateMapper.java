package unnamed;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;

public final class WifiStateMapper {
    /** The supplicant state of the connection, DISCONNECTED without one. */
    public static SupplicantState mapSupplicantState(WifiInfo wifiInfo) {
        return wifiInfo == null || wifiInfo.getSupplicantState() == null ? SupplicantState.DISCONNECTED : wifiInfo.getSupplicantState();
    }
}
