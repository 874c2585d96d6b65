package unnamed;

/**
 * Activity direction of a stream.
 */
public enum StreamState {
    /**
     * NONE is declared first, so it has ordinal 0.
     */
    NONE,
    IN,
    OUT,
    INOUT,
    DORMANT
}
