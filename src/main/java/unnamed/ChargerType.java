/*
 * Enumerates three kinds of charging source: AC, USB and wireless.
 */
package unnamed;

public enum ChargerType {
    AC,
    USB,
    WIRELESS;

    static {
        ImmutableList.of(values());
    }

    private ChargerType() {
    }
}
