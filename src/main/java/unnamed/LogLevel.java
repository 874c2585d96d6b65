package unnamed;

/** Severity of a LogRecord. */
public enum LogLevel implements EnumSelector.Option {
    DEBUG, INFO, WARNING, ERROR, CRITICAL;

    public static final ImmutableList<LogLevel> ALL = ImmutableList.of(values());

    public static ImmutableList<LogLevel> all() {
        return ALL;
    }

    @Override
    public String getValue() {
        return name();
    }

    @Override
    public String text() {
        return name();
    }
}
