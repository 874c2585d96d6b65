// Stand-in for androidx.core's package-private GrowingArrayUtils (append as a, b), which can't be had here.
package unnamed;

import java.util.Arrays;

public final class ArrayUtils {
    /** Sets array[size] = value, growing the array when full. */
    public static int[] a(int[] array, int size, int value) {
        if (size + 1 > array.length) array = Arrays.copyOf(array, size <= 4 ? 8 : size * 2);
        array[size] = value;
        return array;
    }

    public static <T> T[] b(T[] array, int size, T value) {
        if (size + 1 > array.length) array = Arrays.copyOf(array, size <= 4 ? 8 : size * 2);
        array[size] = value;
        return array;
    }
}
