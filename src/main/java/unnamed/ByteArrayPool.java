/*
 * Recycles byte arrays under a total byte budget. Each buffer is held in two lists: entriesByAge
 * in arrival order, used for eviction, and entriesBySize sorted by length, used for lookup. Every
 * method is synchronized on the pool, so both lists and currentSize always change together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public final class ByteArrayPool {

    public static final Comparator<byte[]> LENGTH_COMPARATOR = new ByteArrayLengthComparator();
    public final List<byte[]> entriesByAge;
    public final List<byte[]> entriesBySize;
    public final int sizeLimit;
    public int currentSize;

    // the requested limit is ignored; the pool always holds at most 4096 bytes
    public ByteArrayPool(final int sizeLimit) {
        this.entriesByAge = new LinkedList<byte[]>();
        this.entriesBySize = new ArrayList<byte[]>(64);
        this.currentSize = 0;
        this.sizeLimit = 4096;
    }

    public final synchronized void add(final byte[] buffer) {
        if (buffer == null || buffer.length > sizeLimit) {
            return;
        }

        int pos;

        entriesByAge.add(buffer);
        // When no buffer of equal length exists, binarySearch returns -(insertion point)-1. For
        // example, -3 becomes index 2, which keeps entriesBySize sorted by length.
        pos = Collections.binarySearch(entriesBySize, buffer, LENGTH_COMPARATOR);

        if (pos < 0) {
            pos = -pos - 1;
        }

        entriesBySize.add(pos, buffer);
        currentSize += buffer.length;

        trimToSize();
    }

    /**
     * Scans from the shortest buffer and hands out the first one that is at least length long, so
     * the result may be longer than asked. With no match a new array is allocated and the pool is
     * left unchanged.
     */
    public final synchronized byte[] take(final int length) {
        byte[] buffer, bufferM;

        for (int i = 0; i < entriesBySize.size(); i++) {
            buffer = entriesBySize.get(i);

            if (buffer.length >= length) {
                currentSize -= buffer.length;
                entriesBySize.remove(i);
                entriesByAge.remove(buffer);
                return buffer;
            }
        }

        bufferM = new byte[length];

        return bufferM;
    }

    public final synchronized void trimToSize() {
        byte[] buffer;

        // Evicts the oldest buffers first until the held total fits within sizeLimit.
        while (currentSize > sizeLimit) {
            buffer = entriesByAge.remove(0);
            entriesBySize.remove(buffer);
            currentSize -= buffer.length;
        }
    }
}
