/*
 * Maps int keys to values using two parallel arrays kept sorted by key and searched by binary
 * search over the first size entries. Removal only marks a slot with the DELETED sentinel and sets
 * garbage; gc later compacts live entries to the front. Index-based reads (size, keyAt, valueAt,
 * indexOfKey) compact first so indices count live entries only, while get and insert work around
 * marked slots without compacting.
 */
package unnamed;

public class w6<E> implements Cloneable {
	public static final Object DELETED = new Object();
	public boolean garbage = false;

	public int[] keys;
	public Object[] values;
	public int size;

	public w6() {
		this(10);
	}

	public w6(int initialCapacity) {
		if(initialCapacity == 0) {
			this.keys = ArrayHelpers.EMPTY_INTS;
			this.values = ArrayHelpers.EMPTY_OBJECTS;
		}
		else {
			initialCapacity = ArrayHelpers.idealIntArraySize(initialCapacity);
			this.keys = new int[initialCapacity];
			this.values = new Object[initialCapacity];
		}
		this.size = 0;
	}

	public void put(int key, E value) {
		// Keys above the current last key append directly; any other key, including one equal to
		// the last, takes the sorted insert path. With keys [3, 7], putting 9 appends, while
		// putting 5 or 7 goes to insert.
		if(size != 0 && key <= keys[size - 1]) {
			insert(key, value);
			return;
		}

		// Compacting may free room and avoid growing the arrays.
		if(garbage && size >= keys.length) {
			gc();
		}

		if(size >= keys.length) {
			final int n = ArrayHelpers.idealIntArraySize(size + 1);
			final int[] nkeys = new int[n];
			final Object[] nvalues = new Object[n];

			System.arraycopy(keys, 0, nkeys, 0, keys.length);
			System.arraycopy(values, 0, nvalues, 0, values.length);

			keys = nkeys;
			values = nvalues;
		}

		keys[size] = key;
		values[size] = value;
		size++;
	}

	public void clear() {
		final int n = size;
		final Object[] values = this.values;

		// Values are nulled so they can be collected; keys are left as is, since size bounds all
		// searches.
		for(int i = 0; i < n; i++) {
			values[i] = null;
		}

		size = 0;
		garbage = false;
	}

	@Override
	public w6<E> clone() {
		try {
			@SuppressWarnings("unchecked")
			final w6<E> clone = (w6<E>) super.clone();
			// The arrays are copied so the clone's structure is independent, but the stored values
			// themselves are shared.
			clone.keys = keys.clone();
			clone.values = values.clone();
			return clone;
		} catch (final CloneNotSupportedException cnse) {
			throw new AssertionError(cnse);
		}
	}

	public void remove(int key) {
		final int i = ArrayHelpers.binarySearch(keys, size, key);

		if(i >= 0) {
			if(values[i] != DELETED) {
				values[i] = DELETED;
				garbage = true;
			}
		}
	}

	public final void gc() {
		final int n = size;
		int o = 0;
		final int[] keys = this.keys;
		final Object[] values = this.values;

		// Slides live entries down over marked ones. Keys [1, 2, 3] with values [a, DELETED, c]
		// become keys [1, 3] and values [a, c] with size 2, and vacated value slots are nulled.
		for(int i = 0; i < n; i++) {
			final Object val = values[i];

			if(val != DELETED) {
				if(i != o) {
					keys[o] = keys[i];
					values[o] = val;
					values[i] = null;
				}

				o++;
			}
		}

		garbage = false;
		size = o;
	}

	public E get(int key) {
		return get(key, null);
	}

	@SuppressWarnings("unchecked")
	public E get(int key, E valueIfKeyNotFound) {
		final int i = ArrayHelpers.binarySearch(keys, size, key);

		if(i < 0 || values[i] == DELETED) {
			return valueIfKeyNotFound;
		}
		else {
			return (E) values[i];
		}
	}

	public int indexOfKey(int key) {
		if(garbage) {
			gc();
		}

		return ArrayHelpers.binarySearch(keys, size, key);
	}

	public int keyAt(int index) {
		if(garbage) {
			gc();
		}

		return keys[index];
	}

	public void insert(int key, E value) {
		int i = ArrayHelpers.binarySearch(keys, size, key);

		if(i >= 0) {
			values[i] = value;
		}
		else {
			// A negative search result encodes the insertion point as its complement.
			i = ~i;

			// A marked slot at the insertion point can be reused without shifting, because the new
			// key still falls between its neighbours. With keys [2, 5, 9] and 5 marked, inserting
			// 4 gives i = 1 and stores 4 there.
			if(i < size && values[i] == DELETED) {
				keys[i] = key;
				values[i] = value;
				return;
			}

			if(garbage && size >= keys.length) {
				gc();

				// Search again because indices may have changed.
				i = ~ArrayHelpers.binarySearch(keys, size, key);
			}

			if(size >= keys.length) {
				final int n = ArrayHelpers.idealIntArraySize(size + 1);
				final int[] nkeys = new int[n];
				final Object[] nvalues = new Object[n];

				System.arraycopy(keys, 0, nkeys, 0, keys.length);
				System.arraycopy(values, 0, nvalues, 0, values.length);

				keys = nkeys;
				values = nvalues;
			}

			if(size - i != 0) {
				System.arraycopy(keys, i, keys, i + 1, size - i);
				System.arraycopy(values, i, values, i + 1, size - i);
			}

			keys[i] = key;
			values[i] = value;
			size++;
		}
	}

	public void delete(int key) {
		remove(key);
	}

	public int size() {
		if(garbage) {
			gc();
		}

		return size;
	}

	@SuppressWarnings("unchecked")
	public E valueAt(int index) {
		if(garbage) {
			gc();
		}

		return (E) values[index];
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementation composes a string by iterating over its mappings. If
	 * this map contains itself as a value, the string "(this Map)"
	 * will appear in its place.
	 */
	@Override
	public String toString() {
		// size() compacts first, so the loop over size below sees only live entries.
		if(size() <= 0) {
			return "{}";
		}

		final StringBuilder buffer = new StringBuilder(size * 28);
		buffer.append('{');

		for(int i = 0; i < size; i++) {
			if(i > 0) {
				buffer.append(", ");
			}

			final int key = keyAt(i);
			buffer.append(key);
			buffer.append('=');

			final Object value = valueAt(i);

			if(value != this) {
				buffer.append(value);
			}
			else {
				buffer.append("(this Map)");
			}
		}

		buffer.append('}');

		return buffer.toString();
	}
}
