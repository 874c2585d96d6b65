package unnamed;

import java.util.Arrays;

/** Byte counts per time slot, growing as slots are reached. */
public final class ChunkList {
    public int[] values = new int[0];
    public int size;
    public int growStep = 100;

    public ChunkList copy() {
        ChunkList c = new ChunkList();
        c.values = Arrays.copyOf(values, values.length);
        c.size = size;
        c.growStep = growStep;
        return c;
    }

    /** Empties the list; release drops the storage as well. */
    public void clear(boolean release) {
        size = 0;
        if (release)
            values = new int[0];
        else
            Arrays.fill(values, 0);
    }

    public void setGrowStep(int step) {
        growStep = step;
    }

    /** Grows to at least n slots; new slots are 0. */
    public void resize(int n) {
        if (n > values.length)
            values = Arrays.copyOf(values, Math.max(n, values.length + growStep));
        size = Math.max(size, n);
    }

    public int get(int i) {
        return values[i];
    }

    public void set(int i, int v) {
        values[i] = v;
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        return Arrays.toString(Arrays.copyOf(values, size));
    }
}
