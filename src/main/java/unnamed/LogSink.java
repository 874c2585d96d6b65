package unnamed;

/** Receives every record that Logger2 dispatches while it is registered. */
public abstract class LogSink {
    public abstract void log(LogRecord record);
}
