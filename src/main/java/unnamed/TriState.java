package unnamed;

public enum TriState {
    UNKNOWN,
    TRUE,
    FALSE;

    public static TriState parse(String value) {
        return value == null ? UNKNOWN : Boolean.parseBoolean(value) ? TRUE : FALSE;
    }
}
