/*
 * Static log front end: each level method builds a LogRecord and dispatch passes it to every
 * registered sink. Debug records are built only when the application reports debug mode. The
 * exception variants turn the Throwable into its stack-trace text first.
 */
package unnamed;

import fix.std.appl.FXAapplication;

/**
 * Dispatches log records to the registered sinks.
 */
public final class Logger2 {

    /**
     * Sinks are added and removed through this list, and dispatch reads it through snapshot().
     */
    public static final SnapshotList<LogSink> registry = SnapshotList.create(LogSink.class);

    public static void addSink(final LogSink sink) {
        registry.add(sink);
    }

    public static void removeSink(final LogSink sink) {
        registry.remove(sink);
    }

    public static void critical(final String tag, final Object message) {
        dispatch(new LogRecord(tag, LogLevel.CRITICAL, message));
    }

    public static void criticalException(final String tag, final Throwable t) {
        critical(tag, CommonUtils.getStackTraceString(t));
    }

    public static void debug(final String tag, final Object message) {
        if (FXAapplication.isDebug()) { // to avoid the string cost
            dispatch(new LogRecord(tag, LogLevel.DEBUG, message));
        }
    }

    public static void debugFormatted(final String tag, final String message, final Object... args) {
        if (FXAapplication.isDebug()) { // to avoid the string cost
            dispatch(new LogRecord(tag, LogLevel.DEBUG, message, args));
        }
    }

    public static void error(final String tag, final Object message) {
        dispatch(new LogRecord(tag, LogLevel.ERROR, message));
    }

    public static void errorFormatted(final String tag, final String message, final Object... args) {
        dispatch(new LogRecord(tag, LogLevel.ERROR, message, args));
    }

    public static void errorException(final String tag, final Throwable t) {
        error(tag, CommonUtils.getStackTraceString(t));
    }

    public static void info(final String tag, final Object message) {
        dispatch(new LogRecord(tag, LogLevel.INFO, message));
    }

    public static void infoFormatted(final String tag, final String message, final Object... args) {
        dispatch(new LogRecord(tag, LogLevel.INFO, message, args));
    }

    public static void warning(final String tag, final Object message) {
        dispatch(new LogRecord(tag, LogLevel.WARNING, message));
    }

    public static void warningFormatted(final String tag, final String message, final Object... args) {
        dispatch(new LogRecord(tag, LogLevel.WARNING, message, args));
    }

    /**
     * String concatenation turns a null message into "null" before the stack trace.
     */
    public static void warningWithCause(final String tag, final Object message, final Throwable t) {
        warning(tag, message + "\n" + CommonUtils.getStackTraceString(t));
    }

    public static void errorWithCause(final String tag, final Object message, final Throwable t) {
        error(tag, message + "\n" + CommonUtils.getStackTraceString(t));
    }

    public static void warningException(final String tag, final Throwable t) {
        warning(tag, CommonUtils.getStackTraceString(t));
    }

    public static void dispatch(final LogRecord record) {
        // Sinks are notified from the last registered to the first.
        final ImmutableList<LogSink> sinks = registry.snapshot();
        for (int i = sinks.size() - 1; i >= 0; --i) {
            sinks.get(i).log(record);
        }
    }
}
