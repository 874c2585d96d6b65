// Stand-in for androidx.collection's package-private ContainerHelpers, which can't be had here.
package unnamed;

public final class ArrayHelpers {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /** Smallest int-array size of at least need elements that fills a power-of-two allocation. */
    public static int idealIntArraySize(int need) {
        need *= 4;
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) { need = (1 << i) - 12; break; }
        }
        return need / 4;
    }

    /** Index of value in the first size sorted entries, or ~insertionPoint if absent. */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0, hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (array[mid] < value) lo = mid + 1;
            else if (array[mid] > value) hi = mid - 1;
            else return mid;
        }
        return ~lo;
    }
}
