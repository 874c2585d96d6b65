package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Factory methods for small maps and sets. The maps and sets returned by the
 * convenience factories are unmodifiable; the helper methods return modifiable
 * collections whose type depends on the requested size.
 */
public final class CollectionFactories {

    // Map factories

    /** Returns an empty unmodifiable map. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> emptyMap() {
        return Collections.emptyMap();
    }

    /** Returns an unmodifiable map with a single entry. */
    public static <K, V> Map<K, V> singletonMap(K keyA, V valueA) {
        return Collections.singletonMap(keyA, valueA);
    }

    /** Returns an unmodifiable map with three entries, backed by {@link CompactMap}. */
    public static <K, V> Map<K, V> mapOf3(K keyA, V valueA, K keyB, V valueB, K keyC, V valueC) {
        // Size 3 is under the limit of 256, so this is always a CompactMap. A repeated key keeps
        // the later value, leaving fewer than three entries.
        Map<K, V> map = newMap(3, false);

        map.put(keyA, valueA);
        map.put(keyB, valueB);
        map.put(keyC, valueC);

        return Collections.unmodifiableMap(map);
    }

    /** Returns an unmodifiable map of the given keys and values, which must have equal lengths. */
    public static <K, V> Map<K, V> mapOf(K[] keys, V[] values) {
        // The lengths are checked before any indexing, so a shorter values array fails here with
        // IllegalArgumentException rather than out of bounds.
        checkLengths(keys, values);
        switch (keys.length) {
        case 0: return emptyMap();
        case 1: return singletonMap(keys[0], values[0]);
        // With duplicate keys the value that comes later in the arrays wins.
        default: return Collections.unmodifiableMap(buildMap(keys.length, false, keys, values));
        }
    }

    // Set factories


    /** Returns an empty unmodifiable set. */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static <T> Set<T> emptySet() {
        return Collections.emptySet();
    }

    /** Returns an unmodifiable set with a single element. */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static <T> Set<T> singleton(T valueA) {
        return Collections.singleton(valueA);
    }

    /** Returns an unmodifiable 2-set, backed by {@link CompactSet}. */
    @Deprecated
    public static <T> Set<T> setOf2(T valueA, T valueB) {
        Set<T> set = newSet(2, false);

        set.add(valueA);
        set.add(valueB);

        return Collections.unmodifiableSet(set);
    }

    /** Returns an unmodifiable 3-set, backed by {@link CompactSet}. */
    @Deprecated
    public static <T> Set<T> setOf3(T valueA, T valueB, T valueC) {
        Set<T> set = newSet(3, false);

        set.add(valueA);
        set.add(valueB);
        set.add(valueC);

        return Collections.unmodifiableSet(set);
    }

    /** Returns an unmodifiable 4-set, backed by {@link CompactSet}. */
    @Deprecated
    public static <T> Set<T> setOf4(T valueA, T valueB, T valueC, T valueD) {
        Set<T> set = newSet(4, false);

        set.add(valueA);
        set.add(valueB);
        set.add(valueC);
        set.add(valueD);

        return Collections.unmodifiableSet(set);
    }

    /** Returns an unmodifiable set of the given values. */
    @Deprecated
    public static <T> Set<T> setOf(T... values) {
        // Equal values collapse, so setOf("a", "a") holds one element.
        switch (values.length) {
        case 0: return emptySet();
        case 1: return singleton(values[0]);
        case 2: return setOf2(values[0], values[1]);
        case 3: return setOf3(values[0], values[1], values[2]);
        case 4: return setOf4(values[0], values[1], values[2], values[3]);
        default: return Collections.unmodifiableSet(buildSet(values.length, false, values));
        }
    }

    // Helper methods


    /** Returns a map of the appropriate size derived from the given key/value arrays in order. */
    public static <K, V> Map<K, V> buildMap(int size, boolean small, K[] keys, V[] values) {
        // The size argument only picks the map type and initial capacity. Entries come from the
        // arrays whatever their length.
        Map<K, V> map = newMap(size, small);
        putAll(map, keys, values);
        return map;
    }

    /** Returns a set of the appropriate size derived from the given array. */
    public static <T> Set<T> buildSet(int size, boolean small, T[] values) {
        Set<T> set = newSet(size, small);
        for (T t : values) {
            set.add(t);
        }
        return set;
    }

    /** Adds all the entries in the given arrays to the given map. */
    public static <K, V> void putAll(Map<K, V> map, K[] keys, V[] values) {
        // Iterates over keys.length, so values must be at least that long. mapOf runs checkLengths
        // first.
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
    }

    /** Checks that two arrays -- presumably keys and values -- have the same length. */
    public static <K, V> void checkLengths(K[] keys, V[] values) {
        if (keys.length != values.length) {
            throw new IllegalArgumentException("Key and values array lengths not equal: "
                + keys.length + " != " + values.length);
        }
    }

    /**
     * Returns a new modifiable set: a {@link CompactSet} up to the size limit, a
     * {@link HashSet} above it.
     */
    public static <T> Set<T> newSet(int size, boolean small) {
        // The load factor only matters for the HashSet branch. With small the limit is 128,
        // otherwise 256. For example, newSet(200, true) gives a HashSet with load factor 0.75,
        // while newSet(200, false) gives a CompactSet(200).
        float loadFactor = small ? .75f : 1.0f;
        if (size > (small ? 128 : 256)) {
            return new HashSet<>(size, loadFactor);
        }

        return new ArraySet<>(size);
    }

    /**
     * Returns a new modifiable map: a {@link CompactMap} up to the size limit, a
     * {@link HashMap} above it.
     */
    public static <K, V> Map<K, V> newMap(int size, boolean small) {
        // Same rule as newSet. newMap(300, false) gives a HashMap with capacity 300 and load
        // factor 1.0, while newMap(3, false) gives a CompactMap.
        float loadFactor = small ? .75f : 1.0f;
        if (size > (small ? 128 : 256)) {
            return new HashMap<>(size, loadFactor);
        }

        return new ArrayMap<>(size);
    }

}
