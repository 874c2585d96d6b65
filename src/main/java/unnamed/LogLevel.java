package unnamed;

/** Severity of a LogRecord. */
public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR, CRITICAL
}
