package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellLocation;
import android.telephony.gsm.GsmCellLocation;

/** The state of the device's data connection. */
public final class NetworkUtils {
    /** Kilometres of one degree of latitude. */
    public static final double KM_PER_DEGREE = 111.32;

    public static double degreesToKm(double degrees) {
        return degrees * KM_PER_DEGREE;
    }

    /** Kilometres that degrees of longitude span at this latitude. */
    public static double longitudeToKm(double degrees, double latitude) {
        return degrees * KM_PER_DEGREE * Math.cos(Math.toRadians(latitude));
    }

    public static NetworkInfo getActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }

    /** True on a connection charged by volume (mobile data). */
    public static boolean isMetered() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.isActiveNetworkMetered();
    }

    public static boolean hasDataConnection() {
        return isConnected();
    }

    /** The area code of a GSM/UMTS/LTE cell location; -1 for others or none. */
    public static int getLocationAreaCode(CellLocation location) {
        return location instanceof GsmCellLocation ? ((GsmCellLocation) location).getLac() : -1;
    }

    /** The cell id of a GSM/UMTS/LTE cell location; -1 for others or none. */
    public static int getCellId(CellLocation location) {
        return location instanceof GsmCellLocation ? ((GsmCellLocation) location).getCid() : -1;
    }

    public static NetworkType getConnectionType() {
        NetworkInfo info = getActiveNetwork();
        if (info == null || !info.isConnected())
            return NetworkType.none;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.wifi : NetworkType.cellular;
    }
}
