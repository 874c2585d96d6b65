/*
 * A growable list of primitive longs. count_ holds the used slots and arr_.length the capacity,
 * and they differ. add grows the array through ensureCapacity(-1), which copies only the used
 * slots into a larger array. Equality compares only the used elements, so lists with different
 * capacities can be equal.
 */
package unnamed;

import java.io.Serializable;

public final class LongList implements Serializable {
    public transient long[] arr_;
    public transient int count_;

    public LongList(final int capacity) {
        ensureCapacity(capacity);
    }

    public LongList() {
    }

    public final boolean isEmpty() {
        return count_ == 0;
    }

    /**
     * Returns false for null or a different count. Two empty lists are equal whatever their arrays
     * are. When both lists share one array the loop is skipped. Otherwise it compares from the
     * last element down.
     */
    public final boolean contentEquals(final LongList other) {
        if (other == null)
            return false;
        if (other.count_ != count_)
            return false;
        if (count_ == 0) return true;
        if (arr_ != other.arr_)
            for (int i = count_ - 1; i >= 0; --i)
                if (arr_[i] != other.arr_[i])
                    return false;
        return true;
    }

    public final long get(final int i) {
        return arr_[i];
    }

    public final void add(final long v) {
        // Grows only when full. Capacity goes 0 to 10, 10 to 20 and 20 to 40.
        if (count_ >= capacity())
            ensureCapacity(-1);
        arr_[count_++] = v;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (!(obj instanceof LongList))
            return false;
        return contentEquals((LongList)obj);
    }

    public final String toString() {
        final StringBuilder sb = new StringBuilder(1000);
        sb.append('(');
        boolean started = false;
        for (int i = 0; i < count_; ++i) {
            if (started) sb.append(',');
            else started = true;
            sb.append(arr_[i]);
        }
        sb.append(')');
        return sb.toString();
    }

    // A negative capacity means "grow": 10 at first, then double, by at most 10,000,000.
    public final void ensureCapacity(final int capacity) {
        final int current = capacity();
        // A request no larger than the current capacity does nothing, so the array never shrinks.
        if (capacity >= 0 && capacity <= current)
            return;
        int newcap;
        if (capacity >= 0)
            newcap = capacity;
        else if (current == 0)
            newcap = 10;
        else
            newcap = current + Math.min(10000000, current);
        final long[] newarr = new long[newcap];
        // Only the first count_ slots hold data, so only those are copied.
        if (count_ > 0)
            System.arraycopy(arr_, 0, newarr,0, count_);
        arr_ = newarr;
    }

    public final int capacity() {
        return arr_ == null ? 0 : arr_.length;
    }

    public final int size() {
        return count_;
    }

    @Override
    public int hashCode() {
        // A constant keeps hashCode consistent with equals, since lists that are equal always get
        // the same value.
        return 0;
    }
}
