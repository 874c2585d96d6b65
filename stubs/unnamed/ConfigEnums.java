// Stand-in for an enum check of the ads SDK's protobuf messages, which can't be had here: only negative values are known to be invalid.
package unnamed;

public final class ConfigEnums {
    public static void checkValue(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(value + " is not a valid enum value");
        }
    }
}
