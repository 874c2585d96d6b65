package unnamed;

import java.util.Arrays;

/** Growable list of ints. */
public final class IntList {
    public int[] values;
    public int count;

    public IntList(int capacity) {
        values = new int[capacity];
    }

    public void add(int value) {
        if (count == values.length) {
            values = Arrays.copyOf(values, count * 2 + 1);
        }
        values[count++] = value;
    }

    public int get(int index) {
        if (index >= count) {
            throw new IndexOutOfBoundsException(Integer.toString(index));
        }
        return values[index];
    }

    public int size() {
        return count;
    }

    public void clear() {
        count = 0;
    }
}
