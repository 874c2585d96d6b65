package unnamed;

import android.annotation.SuppressLint;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

/** Reads the registered network and the legacy cell location of a TelephonyManager. */
public final class TelephonyHelper {
    public static int getCid(CellLocation cl) {
        return cl instanceof GsmCellLocation && ((GsmCellLocation) cl).getCid() != -1 ? ((GsmCellLocation) cl).getCid() : Integer.MIN_VALUE;
    }

    public static int getLac(CellLocation cl) {
        return cl instanceof GsmCellLocation && ((GsmCellLocation) cl).getLac() != -1 ? ((GsmCellLocation) cl).getLac() : Integer.MIN_VALUE;
    }

    public static short getPsc(CellLocation cl) {
        return cl instanceof GsmCellLocation && ((GsmCellLocation) cl).getPsc() != -1 ? (short) ((GsmCellLocation) cl).getPsc() : Short.MIN_VALUE;
    }

    public static String getMcc(TelephonyManager tm) {
        String op = tm.getNetworkOperator();
        return op == null || op.length() < 5 ? null : op.substring(0, 3);
    }

    public static String getMnc(TelephonyManager tm) {
        String op = tm.getNetworkOperator();
        return op == null || op.length() < 5 ? null : op.substring(3);
    }

    /** TelephonyManager network type codes 0..20 are the ordinals of NetworkType5. */
    @SuppressLint("MissingPermission")
    public static NetworkType5 getNetworkType(TelephonyManager tm) {
        int code;
        try {
            code = tm.getDataNetworkType();
        } catch (SecurityException e) {
            code = tm.getNetworkType();
        }
        return code > 0 && code < NetworkType5.values().length ? NetworkType5.values()[code] : NetworkType5.unknown;
    }
}
