package unnamed;

import android.util.Log;

/**
 * Formatted debug log lines.
 */
public final class Logger {
    public static void log(String format, Object... args) {
        Log.d("Logger", String.format(format, args));
    }
}
