package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.telephony.TelephonyManager;

import java.util.List;

/** Device facts for the network info screen. */
public final class NetInfoHelper {
    /** Battery charge in percent as BatteryMonitor reads it, -1 when unknown. */
    public float getBatteryLevel() {
        short level = BatteryMonitor.getInstance().parseLevel(
            AppContext.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
        return level == Short.MIN_VALUE ? -1 : level;
    }

    public String simStateText(int state) {
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT: return "absent";
            case TelephonyManager.SIM_STATE_PIN_REQUIRED: return "PIN required";
            case TelephonyManager.SIM_STATE_PUK_REQUIRED: return "PUK required";
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED: return "network locked";
            case TelephonyManager.SIM_STATE_READY: return "ready";
            case TelephonyManager.SIM_STATE_NOT_READY: return "not ready";
            case TelephonyManager.SIM_STATE_PERM_DISABLED: return "disabled";
            case TelephonyManager.SIM_STATE_CARD_IO_ERROR: return "card error";
            case TelephonyManager.SIM_STATE_CARD_RESTRICTED: return "restricted";
            default: return "unknown";
        }
    }

    /** The scan result of the connected access point, or null. */
    public ScanResult findScanResult(List<ScanResult> results, WifiStateMonitor.WifiSnapshot wifi) {
        String bssid = wifi.getWifiInfo().getBSSID();
        if (results == null || bssid == null) return null;
        for (ScanResult result : results)
            if (bssid.equalsIgnoreCase(result.BSSID)) return result;
        return null;
    }

    public String formatDhcpInfo(DhcpInfo info) {
        if (info == null) return "-";
        return "IP " + ip(info.ipAddress) + ", gateway " + ip(info.gateway) + ", mask " + ip(info.netmask)
            + ", DNS " + ip(info.dns1) + " " + ip(info.dns2) + ", server " + ip(info.serverAddress)
            + ", lease " + info.leaseDuration + " s";
    }

    /** An IPv4 address as the platform stores it (first octet in the low byte). */
    public static String ip(int address) {
        return (address & 0xff) + "." + (address >> 8 & 0xff) + "." + (address >> 16 & 0xff) + "." + (address >>> 24);
    }
}
