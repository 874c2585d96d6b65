package unnamed;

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
}
