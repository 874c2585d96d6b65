/*
 * Forwards Logger2 records to Android logcat, tagging each one with the app name followed by the
 * record's own tag.
 */
package unnamed;

import android.util.Log;

import fix.std.appl.FXAapplication;

public final class LogcatLogger extends LogSink {
    public static LogcatLogger instance;

    public LogcatLogger() {
        Logger2.addSink(this);
    }

    /**
     * Creates and registers the single instance once; repeated calls do nothing, so the sink is
     * never added twice.
     */
    public static void init() {
        if (instance != null) {
            return;
        }

        instance = new LogcatLogger();
    }

    @Override
    public void log(final LogRecord record) {
        final String tag = FXAapplication.getAppName() + "-" + record.tag;

        switch (record.level) {
            case DEBUG:
                Log.d(tag, record.getMessage());
            break;
            case INFO:
                Log.i(tag, record.getMessage());
            break;
            case WARNING:
                Log.w(tag, record.getMessage());
            break;
            // CRITICAL falls through to ERROR; any other level is not written.
            case CRITICAL:
            case ERROR:
                Log.e(tag, record.getMessage());
            break;
        }
    }
}
