/*
 * A resizable list that holds elements in a typed backing array, created by reflection from
 * elementType, with count marking how many leading slots are in use. add doubles the capacity when
 * the array is full, and removeAt shifts the tail left. The iterator reads the live count and
 * elements fields, so removals made through it stay in step. Equality compares element by element
 * with another GrowableArray, or hands off to ImmutableList, while hashCode is a constant.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.RandomAccess;

public class GrowableArray<E> implements Serializable, RandomAccess, Iterable<E> {
    /**
     * Component class of every backing array that newArray creates; it is Object.class when none
     * is given, so getArray then returns an Object[].
     */
    public final Class<?> elementType;
    public E[] elements;
    /**
     * Number of leading slots in use; capacity() is elements.length, which can be larger.
     */
    public int count;

    /**
     * Leaves elements null, so capacity is 0 until the first add or ensureCapacity.
     */
    public GrowableArray(Class<?> cls) {
        this.elementType = cls == null ? Object.class : cls;
    }

    public GrowableArray(Class<?> cls, int i) {
        this.elementType = cls == null ? Object.class : cls;
        ensureCapacity(i);
    }

    public static <E> GrowableArray<E> create(Class<? super E> cls) {
        return new GrowableArray<>(cls);
    }

    public static <E> GrowableArray<E> createWithCapacity(Class<? super E> cls, int i) {
        return new GrowableArray<>(cls, i);
    }

    /**
     * Adopts the passed array itself rather than a copy and takes its runtime component type, so
     * count starts at the array's full length.
     */
    public GrowableArray(E... elements) {
        this.elementType = elements.getClass().getComponentType();
        this.elements = elements;
        this.count = elements.length;
    }

    /**
     * set and get check only the backing array's bounds, not count, so indexes from count up to
     * capacity are accepted.
     */
    public final void set(int index, E element) {
        elements[index] = element;
    }

    public final int size() {
        return count;
    }

    public final boolean isEmpty() {
        return count == 0;
    }

    public final E get(int index) {
        return elements[index];
    }

    /**
     * first and last return null on empty, which cannot be told apart from a stored null element.
     */
    public final E first() {
        return count == 0 ? null : elements[0];
    }

    public final E last() {
        return count == 0 ? null : elements[count - 1];
    }

    public final int indexOf(E element) {
        return indexOfFrom(element, 0);
    }

    /**
     * Scans from index up to size(); a null argument is matched by identity, any other through its
     * own equals.
     */
    public final int indexOfFrom(E element, int index) {
        if (element == null) {
            for (int i = index; i < size(); i++) {
                if (elements[i] == null) {
                    return i;
                }
            }
            return -1;
        }
        for (int i = index; i < size(); i++) {
            if (element.equals(elements[i])) {
                return i;
            }
        }
        return -1;
    }

    public final void add(E element) {
        // Growth example: capacity 0 becomes 10, a full 10 becomes 20, then 40.
        if (count >= capacity()) {
            ensureCapacity(capacity() == 0 ? 10 : 2 * capacity());
        }
        elements[count++] = element;
    }

    public final boolean remove(E element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public final void ensureCapacity(int newCapacity) {
        // Never shrinks; only a larger request reallocates and copies the first count elements.
        if (newCapacity <= capacity()) {
            return;
        }
        E[] newArray = newArray(elementType, newCapacity);
        if (count > 0) {
            System.arraycopy(elements, 0, newArray, 0, count);
        }
        elements = newArray;
    }

    public final void setSize(int newSize) {
        // Slots between the old and new count keep whatever the array held there, which is null in
        // freshly grown storage.
        ensureCapacity(newSize);
        count = newSize;
    }

    public final <X extends E> void setAll(X... newElements) {
        clear();
        if (newElements == null) {
            return;
        }
        for (X newElement : newElements) {
            add(newElement);
        }
    }

    /**
     * Reallocates to exactly count slots only when the lengths differ, and does nothing while
     * elements is null.
     */
    public GrowableArray<E> trimToSize() {
        if (elements != null && elements.length != count) {
            E[] newArray = newArray(elementType, count);
            System.arraycopy(elements, 0, newArray, 0, count);
            elements = newArray;
        }
        return this;
    }

    public final E[] newArray(Class<?> clazz, int size) {
        return (E[]) Array.newInstance(clazz, size);
    }

    public final E[] getArray() {
        return elements;
    }

    public final void clear() {
        reset(false);
    }

    public GrowableArray<E> copy() {
        // The new instance gets its own backing array sized to size(), so later changes to one do
        // not show in the other.
        GrowableArray<E> newArray = new GrowableArray<>(elementType);
        if (!isEmpty()) {
            newArray.setSize(size());
            System.arraycopy(elements, 0, newArray.elements, 0, size());
        }
        return newArray;
    }

    public final void copyInto(GrowableArray<E> arr) {
        // reset(true) drops the target's old array, so setSize allocates fresh storage of exactly
        // size(); with size 0 the target is left with no array.
        arr.reset(true);
        arr.setSize(size());
        if (!isEmpty()) {
            System.arraycopy(elements, 0, arr.elements, 0, size());
        }
    }

    public final int capacity() {
        return elements == null ? 0 : elements.length;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GrowableArray) {
            return equalsList((GrowableArray<E>) obj);
        }
        return (obj instanceof ImmutableList) && equalsView((ImmutableList<E>) obj);
    }

    public final boolean equalsList(GrowableArray<E> other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other.size() != size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        for (int index = 0; index < count; ++index) {
            E first = this.get(index);
            E second = other.get(index);
            if (!(first == null ? second == null : first.equals(second))) {
                return false;
            }
        }
        return true;
    }

    public final boolean equalsView(ImmutableList<E> view) {
        // Hands off to the view's containsAll with this array; a null view gives false.
        return view != null && view.containsAll(this);
    }

    /**
     * Nulls every slot to release references; releaseArray also drops the array, so capacity goes
     * back to 0.
     */
    public void reset(boolean releaseArray) {
        if (elements == null) {
            return;
        }
        Arrays.fill(elements, null);
        if (releaseArray) {
            elements = null;
        }
        count = 0;
    }

    public ImmutableList<E> readOnlyView() {
        return new ImmutableList<>(this);
    }

    public final void removeAt(int index) {
        // Example: with count 4, removing index 1 copies the 2 elements at 2..3 down to 1..2 and
        // then clears slot 3; the index must be below count.
        System.arraycopy(elements, index + 1, elements, index, count - index - 1);

        elements[count - 1] = null;

        --count;
    }

    @Override
    public final Iterator<E> iterator() {
        return new ArrayIterator();
    }

    /**
     * Reads the outer count and elements on every call, so it sees changes made through the list.
     */
    public class ArrayIterator implements Iterator<E> {
        /**
         * index of element to be returned by subsequent call to next.
         */
        public int cursor = 0;

        /**
         * index of last element returned; -1 if no such
         */
        public int lastReturned = -1;

        @Override
        public boolean hasNext() {
            return cursor < count;
        }

        @Override
        public E next() {
            // Past the end it returns null instead of throwing.
            if (cursor >= count) return null;
            try {
                E nextElement = elements[cursor];
                lastReturned = cursor;
                ++cursor;
                return nextElement;
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }

        @Override
        public void remove() {
            // remove is allowed once per next, because lastReturned goes back to -1 after each
            // removal.
            if (lastReturned == -1)
                throw new IllegalStateException();

            try {
                GrowableArray.this.removeAt(lastReturned);

                // Stepping the cursor back keeps the element that shifted into the removed slot
                // from being skipped.
                if (lastReturned < cursor) --cursor;

                lastReturned = -1;
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
