/*
 * Reads GSM and LTE signal values from a SignalStrength as shorts, using Short.MIN_VALUE (-32768)
 * to mean unknown. Getters that SignalStrength may lack are looked up by name once, when the class
 * loads, and kept as Method fields; a missing getter leaves its field null, and every read through
 * it returns unknown. invokeInt, toShort and clamp turn failures, sentinel values and out-of-range
 * results into that same unknown value.
 */
package unnamed;

import android.telephony.SignalStrength;

import java.lang.reflect.Method;

public final class SignalStrengthReader
{

    public static final Object[] EMPTY_ARGS;
    public static final Method gsmDbmMethod;
    public static final Method lteRsrpMethod;
    public static final Method lteRsrqMethod;
    public static final Method lteRssnrMethod;
    public static final Method lteCqiMethod;

    static {
        // Shared empty argument array for the reflective getter calls.
        EMPTY_ARGS = new Object[0];
        final Method[] methods = SignalStrength.class.getMethods();
        gsmDbmMethod = findMethod(methods, "getGsmDbm");
        lteRsrpMethod = findMethod(methods, "getLteRsrp");
        lteRsrqMethod = findMethod(methods, "getLteRsrq");
        lteRssnrMethod = findMethod(methods, "getLteRssnr");
        lteCqiMethod = findMethod(methods, "getLteCqi");
    }

    /**
     * Null input gives unknown; only rates 0 to 7 pass, so 99 or any other value becomes -32768.
     */
    public static short getGsmBer(final SignalStrength signalStrength) {
        if (signalStrength == null) {
            return -32768;
        }
        return clamp((short)signalStrength.getGsmBitErrorRate(), 0, 7);
    }

    public static short getGsmDbm(final SignalStrength signalStrength) {
        if (signalStrength == null) {
            return -32768;
        }
        final Method gsmDbmMethod = SignalStrengthReader.gsmDbmMethod;
        // Without the getter, the ASU value is converted directly: 99 means unknown, otherwise dBm
        // is 2 * asu - 113, e.g. asu 31 gives -51 and asu 0 gives -113.
        if (gsmDbmMethod == null) {
            final int gsmSignalStrength = signalStrength.getGsmSignalStrength();
            short n;
            if (gsmSignalStrength == 99) {
                n = Short.MIN_VALUE;
            }
            else {
                n = (short)(gsmSignalStrength * 2 - 113);
            }
            return n;
        }
        final int invokeInt = invokeInt(gsmDbmMethod, signalStrength);
        short n2;
        // The reflected getter's -1 result is also treated as unknown.
        if (invokeInt == -1) {
            n2 = Short.MIN_VALUE;
        }
        else {
            n2 = toShort(invokeInt);
        }
        return n2;
    }

    /**
     * The RSRP, RSSNR and RSRQ getters apply no range check; only a failed or missing call becomes
     * unknown.
     */
    public static short getLteRsrp(final SignalStrength signalStrength) {
        return toShort(invokeInt(lteRsrpMethod, signalStrength));
    }

    public static short getLteRssnr(final SignalStrength signalStrength) {
        return toShort(invokeInt(lteRssnrMethod, signalStrength));
    }

    public static short getLteRsrq(final SignalStrength signalStrength) {
        return toShort(invokeInt(lteRsrqMethod, signalStrength));
    }

    public static short getLteCqi(final SignalStrength signalStrength) {
        // CQI outside 0 to 30 becomes unknown, e.g. 31 gives -32768.
        return clamp(toShort(invokeInt(lteCqiMethod, signalStrength)), 0, 30);
    }

    /**
     * A null method or signal, any thrown Throwable and an Integer.MAX_VALUE result all return
     * Integer.MIN_VALUE, which toShort then turns into unknown.
     */
    public static int invokeInt(final Method obj, final SignalStrength obj2) {
		try {
			if (obj != null && obj2 != null) {
				final int intValue = (int)obj.invoke(obj2, SignalStrengthReader.EMPTY_ARGS);
				if (intValue != Integer.MAX_VALUE) {
					return intValue;
				}
			}
		}
		catch (Throwable t) {}
        return Integer.MIN_VALUE;
    }

    /**
     * Other values are narrowed to their low 16 bits, e.g. 40000 becomes -25536.
     */
    public static short toShort(final int n) {
        if (n == Integer.MIN_VALUE) {
            return Short.MIN_VALUE;
        }
        return (short)n;
    }

    /**
     * Returns the first public method with that name, ignoring parameter types, or null when there
     * is none.
     */
    public static Method findMethod(final Method[] array, final String obj) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i].getName().equals(obj)) {
                return array[i];
            }
        }
        return null;
    }

    /**
     * Does not clamp: any value outside the inclusive range becomes unknown, and an input that is
     * already unknown stays unknown.
     */
    public static short clamp(final short n, final int n2, final int n3) {
        if (n > n3 || n < n2) {
            return Short.MIN_VALUE;
        }
        return n;
    }
}
