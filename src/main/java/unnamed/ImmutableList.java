/*
 * Fixed list over an array that is copied when the list is built, where a null array stands for
 * empty, so size and isEmpty branch on it. Elements come from varargs or from a copy of a
 * GrowableArray. get, indexOf, first and last read that array, and the inner iterator walks it by
 * index. Equality compares element arrays with another ImmutableList or with a GrowableArray.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.RandomAccess;

public class ImmutableList<E> implements Serializable, RandomAccess, Iterable<E> {
	
	public static <E, X extends E> ImmutableList<E> of(X... elementsP) {
		return new ImmutableList<E>(elementsP);
	}
	
	/**
	 * A null or empty source leaves elements null, so isEmpty is true and first, last and toArray
	 * return null.
	 */
	public ImmutableList(GrowableArray<? extends E> list) {
		elements = list == null || list.isEmpty()
				? null
				: list.copy().getArray();
	}
	
	@SafeVarargs
	public <X extends E> ImmutableList(X... elemsP) {
		elements = elemsP == null || elemsP.length == 0
				? null
				: Arrays.copyOf(elemsP, elemsP.length);
	}
	
	public final int size() {
		return elements == null ? 0 : elements.length;
	}
	
	public final boolean isEmpty() {
		return elements == null;
	}
	
	/**
	 * Returns a clone, so callers can't change the stored array; an empty list gives null, not a
	 * zero-length array.
	 */
	public final E[] toArray() {
		return isEmpty() ? null : elements.clone();
	}
	
	public final E get(int index) {
		return elements[index];
	}
	
	public final int indexOf(E element) {
		return indexOfFrom(element, 0);
	}
	
	public final E first() {
		return isEmpty() ? null : elements[0];
	}
	
	public final E last() {
		return isEmpty() ? null : elements[size() - 1];
	}
	
	public final boolean containsAll(GrowableArray<E> oth) {
		if (oth == null) return false;
		// Sizes are compared first, so lists of unequal length fail before equalsList is called.
		if (size() != oth.size()) return false;
		
		return new GrowableArray<>(elements).equalsList(oth);
	}
	
	@Override
	public Iterator<E> iterator() {
		return new ElementIterator();
	}
	
	public class ElementIterator implements Iterator<E> {
		
		public int index = 0;
		
		@Override
		public final boolean hasNext() {
			return index < ImmutableList.this.size();
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public final E next() {
			// Past the end, the index is pinned to size so hasNext turns false, and null is
			// returned instead of an exception.
			try {
				return (E) ImmutableList.elementsOf(ImmutableList.this)[index++];
			} catch (IndexOutOfBoundsException e1) {
				index = ImmutableList.this.size();
				return null;
			}
		}
		
		@Override
		public void remove() {}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object that) {
		if (that instanceof GrowableArray) {
			return containsAll((GrowableArray<E>) that);
		} else if (that instanceof ImmutableList) {
			return sameElements((ImmutableList<E>) that);
		} else return false;
	}
	
	@Override
	public int hashCode() { return 0; }
	
	
	public final E[] elements;
	
	public static Object[] elementsOf(ImmutableList<?> a) {
		return a.elements;
	}
	
	public final int indexOfFrom(E objP, int fromIndex) {
		final int s = size();
		// A null target is matched by identity and any other by equals; a fromIndex at or beyond
		// size returns -1.
		if (objP == null) {
			for (int i = fromIndex; i < s; i++) {
				if (elements[i] == null)
					return i;
			}
		} else {
			for (int i = fromIndex; i < s; i++) {
				if (objP.equals(elements[i]))
					return i;
			}
		}
		return -1;
	}
	
	public final boolean sameElements(final ImmutableList<E> newInfos) {
		return this == newInfos
				|| newInfos != null
				&& Arrays.equals(elements, newInfos.elements);
	}
}
