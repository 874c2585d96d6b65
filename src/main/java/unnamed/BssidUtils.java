package unnamed;

import java.util.Locale;

public final class BssidUtils {
    /** The vendor part (OUI, first three octets) of a BSSID, e.g. "00:1A:2B"; null without one. */
    public static String vendorOf(String bssid) {
        return bssid == null || bssid.length() < 8 ? null : bssid.substring(0, 8).toUpperCase(Locale.ROOT);
    }
}
