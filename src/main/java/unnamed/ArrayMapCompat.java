/*
 * Implements a compact key/value map that keeps key hash codes in a sorted int array and stores
 * each key and its value side by side in a second array, key at slot 2i and value at slot 2i+1.
 * Lookups binary-search the hash array and then scan the neighbouring entries that share the same
 * hash. put and removeAt shift both arrays together so they stay aligned. Backing arrays of
 * capacity 4 and 8 are pooled in static, lock-guarded chains shared by every instance;
 * recycleArrays fills these chains and allocArrays drains them. Mutators compare the size before
 * and after their work and throw ConcurrentModificationException if it changed underneath them.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class ArrayMapCompat<K, V> {

    /**
     * Head of the chain of pooled capacity-4 value arrays; slot 0 of each links to the next array
     * and slot 1 holds its hash array. It is read and written only under the CacheLock class lock.
     */
    public static Object[] cache4;

    /**
     * Number of arrays in the capacity-4 chain; recycleArrays stops adding once it reaches 10.
     */
    public static int cacheSize4;

    /**
     * Head of the chain of pooled capacity-8 value arrays, linked the same way as cache4.
     */
    public static Object[] cache8;

    /**
     * Count for the capacity-8 chain, capped at 10 like cacheSize4.
     */
    public static int cacheSize8;

    /**
     * Key hash codes of the entries in ascending order; its length is the capacity, and only the
     * first size slots are live.
     */
    public int[] hashes;

    /**
     * Keys and values interleaved, twice the length of hashes; entry i has its key at 2i and its
     * value at 2i+1.
     */
    public Object[] array;

    /**
     * Number of live entries.
     */
    public int size;

    /**
     * Starts with the shared empty arrays, so the first put allocates capacity 4.
     */
    public ArrayMapCompat() {
        this.hashes = ArrayHelpers.EMPTY_INTS;
        this.array = ArrayHelpers.EMPTY_OBJECTS;
        this.size = 0;
    }

    /**
     * Capacity 0 reuses the shared empty arrays; any other capacity goes through allocArrays,
     * which may take a pooled array for 4 or 8.
     */
    public ArrayMapCompat(int capacity) {
        if (capacity == 0) {
            this.hashes = ArrayHelpers.EMPTY_INTS;
            this.array = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            allocArrays(capacity);
        }
        this.size = 0;
    }

    /**
     * Searches only the first size hashes; a negative result is passed on unchanged, and put takes
     * its bitwise complement as the insertion point.
     */
    public static int binarySearch(int[] hashes, int size, int hash) {
        try {
            return ArrayHelpers.binarySearch(hashes, size, hash);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An index out of range here means the arrays shrank during the search, so it is
            // reported as concurrent modification.
            throw new ConcurrentModificationException();
        }
    }

    // keeps up to 10 spare arrays of capacity 4 and 8, chained through slot 0
    public static void recycleArrays(int[] hashes, Object[] array, int size) {
        // Only arrays whose hash array has length exactly 4 or 8 are pooled; all others are left
        // to the garbage collector.
        if (hashes.length == 8) {
            synchronized (CacheLock.class) {
                if (cacheSize8 < 10) {
                    // Pushes this value array onto the chain: slot 0 links to the old head and
                    // slot 1 keeps the matching hash array, so allocArrays can restore both.
                    array[0] = cache8;
                    array[1] = hashes;
                    // Clears the remaining key and value references, slots 2 through 2*size-1, so
                    // pooled arrays don't keep them alive; slots 0 and 1 now hold the links. With
                    // size 3 it nulls slots 5 down to 2.
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    cache8 = array;
                    cacheSize8++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (CacheLock.class) {
                if (cacheSize4 < 10) {
                    array[0] = cache4;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    cache4 = array;
                    cacheSize4++;
                }
            }
        }
    }

    /**
     * Replaces hashes and array with arrays of capacity size, the value array being twice as long;
     * for 4 or 8 it first tries to pop a pooled pair. The caller must copy any old contents and
     * recycle the old arrays itself.
     */
    public final void allocArrays(int size) {
        if (size == 8) {
            synchronized (CacheLock.class) {
                if (cache8 != null) {
                    Object[] array = cache8;
                    this.array = array;
                    // Pops the head: the next link and the stored hash array come out of slots 0
                    // and 1, which are then nulled so the reused array starts empty.
                    cache8 = (Object[]) array[0];
                    this.hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    cacheSize8--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (CacheLock.class) {
                if (cache4 != null) {
                    Object[] array = cache4;
                    this.array = array;
                    cache4 = (Object[]) array[0];
                    this.hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    cacheSize4--;
                    return;
                }
            }
        }
        // Reached when no pooled array exists for this size, or when the size is neither 4 nor 8.
        this.hashes = new int[size];
        this.array = new Object[size << 1];
    }

    /**
     * Grows only when the current capacity is below minimumCapacity; it never shrinks.
     */
    public void ensureCapacity(int minimumCapacity) {
        int oSize = this.size;
        int[] ohashes = this.hashes;
        if (ohashes.length < minimumCapacity) {
            Object[] oarray = this.array;
            allocArrays(minimumCapacity);
            // The copy must come before recycleArrays, because recycling overwrites slots 0 and 1
            // of the old value array.
            if (this.size > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, oSize);
                System.arraycopy(oarray, 0, this.array, 0, oSize << 1);
            }
            recycleArrays(ohashes, oarray, oSize);
        }
        // Any size change during the copy means another thread wrote to the map.
        if (this.size != oSize) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Detaches the arrays and resets size before recycling, so the map is already empty while
     * recycleArrays clears the old arrays.
     */
    public void clear() {
        if (this.size > 0) {
            int[] ohashes = this.hashes;
            Object[] oarray = this.array;
            int osize = this.size;
            this.hashes = ArrayHelpers.EMPTY_INTS;
            this.array = ArrayHelpers.EMPTY_OBJECTS;
            this.size = 0;
            recycleArrays(ohashes, oarray, osize);
        }
        if (this.size > 0) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object key) {
        return indexOfValue(key) >= 0;
    }

    /**
     * Finds the entry whose key equals key among those with the given hash. It returns that index,
     * or a negative value whose complement is where a new entry with this hash belongs. key must
     * be non-null; indexOfNull handles null.
     */
    public int indexOfKeyHashed(Object key, int hash) {
        int N = this.size;
        if (N == 0) {
            return -1;
        }
        int index = binarySearch(this.hashes, N, hash);
        // A miss from the search already carries the insertion point, and a hit whose key matches
        // ends the search.
        if (index < 0 || key.equals(this.array[index << 1])) {
            return index;
        }
        // Scans forward through the run of equal hashes; end stops just past the run, which
        // becomes the insertion point if nothing matches.
        int end = index + 1;
        while (end < N) {
            if (this.hashes[end] != hash) {
                break;
            }
            if (key.equals(this.array[end << 1])) {
                return end;
            }
            end++;
        }
        // Then scans backward through the same run from the found index.
        for (int i = index - 1; i >= 0; i--) {
            if (this.hashes[i] != hash) {
                break;
            }
            if (key.equals(this.array[i << 1])) {
                return i;
            }
        }
        // Example: hashes [3, 5, 5, 9], hash 5, no equal key. The forward scan stops at index 3
        // (hash 9), so the result is ~3 = -4 and put inserts at index 3, after the existing 5s.
        return end ^ -1;
    }

    /**
     * Equal to another ArrayMapCompat or any Map that has the same size and, for each of this
     * map's keys, an equal value. A null value also requires the other map to contain the key,
     * which tells it apart from an absent key.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ArrayMapCompat) {
            ArrayMapCompat<?, ?> map = (ArrayMapCompat<?, ?>) object;
            if (size() != map.size()) {
                return false;
            }
            int i = 0;
            while (i < this.size) {
                // A NullPointerException or ClassCastException from the lookups counts as not
                // equal instead of propagating.
                try {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = map.get(key);
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                    i++;
                } catch (NullPointerException e) {
                    return false;
                } catch (ClassCastException e2) {
                    return false;
                }
            }
            return true;
        } else if (!(object instanceof Map)) {
            return false;
        } else {
            Map<?, ?> map2 = (Map) object;
            if (size() != map2.size()) {
                return false;
            }
            int i = 0;
            while (i < this.size) {
                try {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = map2.get(key);
                    if (mine == null) {
                        if (theirs != null || !map2.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                    i++;
                } catch (NullPointerException e3) {
                    return false;
                } catch (ClassCastException e4) {
                    return false;
                }
            }
            return true;
        }
    }

    public int indexOfKey(Object key) {
        return key == null ? indexOfNull() : indexOfKeyHashed(key, key.hashCode());
    }

    /**
     * Uses the same search as indexOfKeyHashed for the null key, whose stored hash is 0. Keys are
     * compared with null by identity, because non-null keys may also hash to 0.
     */
    public int indexOfNull() {
        int N = this.size;
        if (N == 0) {
            return -1;
        }
        int index = binarySearch(this.hashes, N, 0);
        if (index < 0 || this.array[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < N) {
            if (this.hashes[end] != 0) {
                break;
            } else if (this.array[end << 1] == null) {
                return end;
            } else {
                end++;
            }
        }
        for (int i = index - 1; i >= 0; i--) {
            if (this.hashes[i] != 0) {
                break;
            } else if (this.array[i << 1] == null) {
                return i;
            }
        }
        return end ^ -1;
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; containsKey tells the two
     * apart.
     */
    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) this.array[(index << 1) + 1] : null;
    }

    /**
     * Scans the value slots (odd indices) below 2*size in a straight line and returns the index of
     * the first matching entry, or -1.
     */
    public int indexOfValue(Object value) {
        int N = this.size * 2;
        Object[] array = this.array;
        int i = 1;
        if (value == null) {
            while (i < N) {
                if (array[i] == null) {
                    return i >> 1;
                }
                i += 2;
            }
        } else {
            while (i < N) {
                if (value.equals(array[i])) {
                    return i >> 1;
                }
                i += 2;
            }
        }
        return -1;
    }

    @Override
    public int hashCode() {
        int[] hashes = this.hashes;
        Object[] array = this.array;
        int s = this.size;
        int result = 0;
        int v = 1;
        for (int i = 0; i < s; i++) {
            Object value = array[v];
            int hashs = hashes[i];
            // Each entry adds its stored key hash XOR its value's hash (0 for null), as
            // java.util.Map defines it, so entry order doesn't affect the result.
            int hashs2 = (value == null ? 0 : value.hashCode()) ^ hashs;
            v += 2;
            result += hashs2;
        }
        return result;
    }

    /**
     * Nothing checks index against size here; callers must keep it below size.
     */
    public K keyAt(int index) {
        return (K) this.array[index << 1];
    }

    public boolean isEmpty() {
        return this.size <= 0;
    }

    /**
     * Removes entry index, which must be below size, and returns its old value. It either shifts
     * the later entries left or moves the entries into smaller arrays when the map has become
     * sparse.
     */
    public V removeAt(int index) {
        Object[] array = this.array;
        int offset = index << 1;
        V old = (V) array[offset + 1];
        int osize = this.size;
        int nsize = 0;
        // Removing the only entry recycles the arrays and falls back to the shared empty ones.
        if (osize <= 1) {
            recycleArrays(this.hashes, array, osize);
            this.hashes = ArrayHelpers.EMPTY_INTS;
            this.array = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            nsize = osize - 1;
            // Keeps the arrays when capacity is at most 8 or the map is at least a third full.
            // Example: capacity 48 with 12 entries is below 16, so the arrays shrink to 12 + 6 =
            // 18.
            if (this.hashes.length <= 8 || this.size >= this.hashes.length / 3) {
                if (index < nsize) {
                    int[] iArr = this.hashes;
                    int i = index + 1;
                    System.arraycopy(iArr, i, iArr, index, nsize - index);
                    Object[] objArr = this.array;
                    System.arraycopy(objArr, i << 1, objArr, offset, (nsize - index) << 1);
                }
                Object[] objArr2 = this.array;
                int i2 = nsize << 1;
                // Nulls the freed last slot pair so the removed or shifted key and value are not
                // kept alive.
                objArr2[i2] = null;
                objArr2[i2 + 1] = null;
            } else {
                // shrink the backing arrays when they are mostly empty
                int n = osize > 8 ? osize + (osize >> 1) : 8;
                int[] ohashes = this.hashes;
                Object[] oarray = this.array;
                allocArrays(n);
                // allocArrays doesn't touch size, so a difference here comes from another thread.
                if (osize != this.size) {
                    throw new ConcurrentModificationException();
                }
                // Copies the entries before and after index into the new arrays, closing the gap
                // without a separate shift.
                if (index > 0) {
                    System.arraycopy(ohashes, 0, this.hashes, 0, index);
                    System.arraycopy(oarray, 0, this.array, 0, offset);
                }
                if (index < nsize) {
                    int i3 = index + 1;
                    System.arraycopy(ohashes, i3, this.hashes, index, nsize - index);
                    System.arraycopy(oarray, i3 << 1, this.array, offset, (nsize - index) << 1);
                }
            }
        }
        if (osize != this.size) {
            throw new ConcurrentModificationException();
        }
        this.size = nsize;
        return old;
    }

    public V setValueAt(int index, V value) {
        int index2 = (index << 1) + 1;
        V old = (V) this.array[index2];
        this.array[index2] = value;
        return old;
    }

    public V valueAt(int index) {
        return (V) this.array[(index << 1) + 1];
    }

    /**
     * Replaces the value if the key exists and returns the old value. Otherwise it inserts at the
     * complement of the search result, keeping hashes sorted, and returns null.
     */
    public V put(K key, V value) {
        int hash;
        int index;
        int hash2;
        int osize = this.size;
        if (key == null) {
            hash2 = 0;
            index = indexOfNull();
        } else {
            hash2 = key.hashCode();
            index = indexOfKeyHashed(key, hash2);
        }
        if (index >= 0) {
            int index2 = (index << 1) + 1;
            V old = (V) this.array[index2];
            this.array[index2] = value;
            return old;
        }
        // Turns the negative search result into the insertion index.
        int index3 = index ^ -1;
        // When the map is full, capacity grows from 0 to 4, from 4 to 8, and by half beyond that;
        // for example, 8 entries grow to 12.
        if (osize >= this.hashes.length) {
            if (osize >= 8) {
                hash = (osize >> 1) + osize;
            } else {
                hash = osize >= 4 ? 8 : 4;
            }
            int[] ohashes = this.hashes;
            Object[] oarray = this.array;
            allocArrays(hash);
            if (osize != this.size) {
                throw new ConcurrentModificationException();
            }
            if (this.hashes.length > 0) {
                // Copying the whole old arrays fits, because their length is at most osize, which
                // is below the new capacity.
                System.arraycopy(ohashes, 0, this.hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, this.array, 0, oarray.length);
            }
            // Recycling comes after the copy, since it rewrites slots 0 and 1 of the old value
            // array.
            recycleArrays(ohashes, oarray, osize);
        }
        // Shifts the entries from the insertion index one place right to open a slot.
        if (index3 < osize) {
            int[] iArr = this.hashes;
            System.arraycopy(iArr, index3, iArr, index3 + 1, osize - index3);
            Object[] objArr = this.array;
            System.arraycopy(objArr, index3 << 1, objArr, (index3 + 1) << 1, (this.size - index3) << 1);
        }
        // Also keeps the writes below from going past the capacity.
        if (osize != this.size || index3 >= this.hashes.length) {
            throw new ConcurrentModificationException();
        }
        this.hashes[index3] = hash2;
        this.array[index3 << 1] = key;
        this.array[(index3 << 1) + 1] = value;
        this.size++;
        return null;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return removeAt(index);
        }
        return null;
    }

    public int size() {
        return this.size;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Reserves room for about 28 characters per entry.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            K key = keyAt(i);
            // Prints a placeholder where the map contains itself; appending it directly would call
            // toString on this map again without end.
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            V value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
