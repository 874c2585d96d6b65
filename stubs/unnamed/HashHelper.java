// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries.
package unnamed;

import java.util.Arrays;

public final class HashHelper {
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
