/*
 * Static logging helpers that write under the single tag "Ads" through android.util.Log. Every
 * method first calls isLoggable, so warnings and errors are always emitted, while debug and info
 * depend on the level configured for the tag. warnWithCaller adds a line number taken from the
 * stack to the message and then passes it to warning.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Keep;

@SuppressWarnings("WeakerAccess")
@Keep
public class AdsLog2 {

    private static final String TAG = "Ads";

    /**
     * Levels WARN and above short-circuit to true. Lower levels defer to Log.isLoggable, which
     * checks the level configured for the tag, so debug and info output stays off unless it is
     * enabled for "Ads".
     */
    public static boolean isLoggable(int level) {
        return level >= Log.WARN || Log.isLoggable(TAG, level);
    }

    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public static void debug(String message, Throwable throwable) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message, throwable);
        }
    }

    public static void info(String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void warning(String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message);
        }
    }

    public static void warning(String message, Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message, throwable);
        }
    }

    public static void warnWithCaller(String message) {
        warnWithCaller(message, null);
    }

    public static void warnWithCaller(String message, Throwable throwable) {
        // The level check comes first, so the stack walk in prefixCallerLine only runs when the
        // warning will be written. A null throwable selects the overload that logs without a
        // trace.
        if (isLoggable(Log.WARN)) {
            message = prefixCallerLine(message);
            if (throwable != null) {
                warning(message, throwable);
            } else {
                warning(message);
            }
        }
    }


    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, message);
        }
    }

    public static void error(String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, message, throwable);
        }
    }

    /**
     * Produces the same output as error(message, cause).
     */
    public static void errorWithCause(String message, Throwable cause) {
        error(message, cause);
    }

    // Appends the line number of the method that called warnWithCaller
    public static String prefixCallerLine(String message) {
        StackTraceElement elements[] = Thread.currentThread().getStackTrace();
        if (elements.length >= 4) {
            int line = elements[3].getLineNumber();
            message = "" + message + " @" + line;
        }
        return message;
    }
}
