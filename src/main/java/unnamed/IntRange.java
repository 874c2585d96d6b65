/*
 * Holds a pair of int bounds, start and end, fixed at construction.
 */
package unnamed;

import androidx.annotation.Keep;

@Keep
public final class IntRange {
    public final int rangeEnd;
    public final int rangeStart;

    public IntRange(ViewHandler viewHandler, int i, int i2) {
        this.rangeStart = i;
        this.rangeEnd = i2;
    }
}
