package unnamed;

/**
 * Restriction state of a connection.
 */
public enum RestrictionState {
    CONNECTED,

    RESTRICTED,

    NOT_RESTRICTED,

    NONE;

    /**
     * Returns the state for the numeric value 1, 2 or 3; any other value gives NONE.
     */
    public static RestrictionState fromValue(int x) {
        // These numbers are not the ordinals. CONNECTED is declared first yet maps from 3, so
        // reordering the constants leaves this mapping unchanged.
        switch (x) {
        case 1:
            return RESTRICTED;
        case 2:
            return NOT_RESTRICTED;
        case 3:
            return CONNECTED;
        default:
            return NONE;
        }
    }

    /**
     * Returns the state with the given name; null or an unknown name gives NONE.
     */
    public static RestrictionState fromName(String name) {
        if (name == null) {
            return NONE;
        }

        // Matching is exact and case-sensitive. "NONE" and lowercase names fall to the default.
        switch(name) {
        case "RESTRICTED":
            return RESTRICTED;
        case "NOT_RESTRICTED":
            return NOT_RESTRICTED;
        case "CONNECTED":
            return CONNECTED;
        default:
            return NONE;
        }
    }

}
