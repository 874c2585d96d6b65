package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellLocation;
import android.telephony.gsm.GsmCellLocation;

public final class NetworkUtils {
    /** LAC of a GSM/UMTS/LTE cell location, -1 without one. */
    public static int getLocationAreaCode(CellLocation location) {
        return location instanceof GsmCellLocation ? ((GsmCellLocation) location).getLac() : -1;
    }

    /** Cell id of a GSM/UMTS/LTE cell location, -1 without one. */
    public static int getCellId(CellLocation location) {
        return location instanceof GsmCellLocation ? ((GsmCellLocation) location).getCid() : -1;
    }

    /** Whether any network is connected. */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        NetworkInfo info = ((ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
