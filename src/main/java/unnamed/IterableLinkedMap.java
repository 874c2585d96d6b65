/*
 * Insertion-ordered map built on a doubly linked list of immutable key/value nodes; lookup by key
 * is a linear scan. Entries are added at the tail and removed from anywhere. Before a node is
 * unlinked, every registered iterator is told about the removal so it can move its position off
 * that node. The bounded iterators walk head to tail or tail to head, while the cursor iterator
 * moves forward and also reaches nodes appended during iteration. Equality compares entries in
 * iteration order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Linked list hybrid of linked hash map
 * It allows to iterate as Map (linked hash map) as well as list (remove/add from the list)
 */
public class IterableLinkedMap <K, V> implements Iterable<Map.Entry<K, V>> {

    public interface RemovalListener<T,V> {
        void onNodeRemoved(Node<T,V> node);
    }
    /**
     * List node that doubles as a read-only Map.Entry: equality and hash combine key and value,
     * and setValue always throws.
     */
    public static class Node<K, V> implements Map.Entry<K, V>{

        public final K key;
        public final V value;

        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V object) {

            throw new UnsupportedOperationException("An entry modification is not supported");
        }
        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;

            // Only Node instances can be equal, so entries from other Map implementations never
            // match.
            if (!(o instanceof Node<?, ?>))
            {
                return false;
            }
            Node<K, V> e = (Node<K, V>) o;
            return key.equals(e.key) && value.equals(e.value);
        }
    }

    public Node<K, V> head;
    public Node<K, V> tail;
    public int size;
    /**
     * Acts as a weak set of iterators, where only the keys matter. An iterator no longer
     * referenced elsewhere can vanish after garbage collection and then stops receiving removal
     * callbacks.
     */
    public WeakHashMap<RemovalListener<K,V>,Boolean> iterators = new WeakHashMap<>();
    public IterableLinkedMap() {
        size = 0;
    }


    /**
     * Scans from the head and returns the first node whose key equals the argument, or null if
     * none does.
     */
    public Node<K, V> find(K key) {
        Node<K, V> i = head;
        while (i != null && !i.key.equals(key)) {
            i = i.next;
        }
        return i;
    }

    /**
     * If the key is present, returns the existing value and keeps its position. Otherwise appends
     * at the tail and returns null.
     */
    public V putIfAbsent(K key, V value) {
        Node<K, V> finder = find(key);
        if (finder != null) {
            return finder.value;
        }

        append(key, value);
        return null;

    }

    public V remove(K key) {
        Node<K, V> finder = find(key);
        if (finder == null) {
            return null;
        }
        size--;
        // Listeners run before the links are rewritten, so they can still follow the removed
        // node's prev and next pointers to reposition.
        if(!iterators.isEmpty()) {
            for (RemovalListener<K,V> it : iterators.keySet()) {
                it.onNodeRemoved(finder);
            }
        }
        if(finder.prev != null) {
            finder.prev.next = finder.next;
        } else {
            head = finder.next;
        }
        if(finder.next != null) {
            finder.next.prev = finder.prev;
        } else {
            tail = finder.prev;
        }
        finder.next = null;
        finder.prev = null;
        return finder.value;
    }

    /**
     * Does not check for an existing key, so calling it directly can create duplicates; find then
     * returns the one nearest the head.
     */
    public Node<K, V> append(K key, V value) {
        Node<K, V> n = new Node<>(key, value);
        size++;
        Node<K, V> last = tail;
        // empty
        if (last == null) {
            head = n;
        } else {
            last.next = n;
            n.prev = last;
        }
        tail = n;
        return n;
    }


    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        DescendingIterator<K,V> it = new DescendingIterator<>(head, tail);
        iterators.put(it, false);
        return it;
    }

    public ForwardIterator forwardIterator() {
        ForwardIterator it = new ForwardIterator();
        iterators.put(it, false);
        return it;
    }


    public int size() {
        return size;
    }

    /**
     * Walks tail to head through prev links.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        AscendingIterator<K,V> it = new AscendingIterator<>(tail, head);
        iterators.put(it, false);
        return it;
    }

    /**
     * Head is the oldest entry still present, or null when the map is empty.
     */
    public Map.Entry<K, V> eldest() {
        return head;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    /**
     * Shared logic of the bounded iterators. nextEntry is what next() returns and end is the last
     * node to visit. successor steps end back toward the start, and predecessor steps forward in
     * the iteration direction.
     */
    public static abstract class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K,V>{

        public Node<K, V> end;
        public Node<K, V> nextEntry;

        public EntryIterator(Node<K, V> nextEntry, Node<K, V> end) {
            this.end = end;
            this.nextEntry = nextEntry;
        }

        @Override
        public void onNodeRemoved(Node<K,V> node) {
            if(end == node && node == nextEntry) {
                nextEntry = null;
                end = null;
            }
            if(end == node) {
                end = successor(end);
            }
            if(nextEntry == node) {
                nextEntry = advance();
            }
        }

        public abstract Node<K, V> successor(Node<K, V> entry);

        public abstract Node<K, V> predecessor(Node<K, V> entry);

        /**
         * Once exhausted this returns null instead of throwing.
         */
        public Map.Entry<K, V> next() {
            Node<K, V> e = nextEntry;
            nextEntry = advance();
            return e;
        }

        /**
         * Yields null once the node just taken is end, or when end has been cleared; otherwise
         * yields the neighbour in the iteration direction.
         */
        public final Node<K, V> advance() {
            Node<K, V> e = nextEntry;
            return e == end || end == null ? null : predecessor(e);
        }

        public boolean hasNext() {
            return nextEntry != null;
        }
    }

    public static class DescendingIterator<K, V> extends EntryIterator<K, V> {

        public DescendingIterator(Node<K, V> nextEntry, Node<K, V> end) {
            super(nextEntry, end);
        }

        public Node<K, V> successor(Node<K, V> entry) {
            return entry.prev;
        }

        public Node<K, V> predecessor(Node<K, V> entry) {
            return entry.next;
        }
    }

    public static class AscendingIterator<K, V> extends EntryIterator<K, V> {

        public AscendingIterator(Node<K, V> nextEntry, Node<K, V> end) {
            super(nextEntry, end);
        }

        public Node<K, V> successor(Node<K, V> entry) {
            return entry.next;
        }

        public Node<K, V> predecessor(Node<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * cursor is the last node returned, and beforeFirst means the next call starts at head.
     * Because the end is checked live, nodes appended after iteration began are still reached.
     */
    public class ForwardIterator implements Iterator<Map.Entry<K, V>>, RemovalListener<K,V>{

        public Node<K, V> cursor;
        public boolean beforeFirst;

        public ForwardIterator() {
            beforeFirst = true;
        }

        @Override
        public void onNodeRemoved(Node<K,V> node) {
            if(node == cursor) {
                cursor = cursor.prev;
                beforeFirst = cursor == null;
            }
        }

        public Map.Entry<K, V> next() {
            Node<K, V> e = null;
            if(beforeFirst) {
                e = head;
                beforeFirst = false;
            } else if(cursor != null) {
                e = cursor.next;
            }
            cursor = e;
            return cursor;
        }

        public boolean hasNext() {
            if(beforeFirst) {
                return head != null;
            }
            return cursor != null && cursor.next != null;
        }
    }

    /**
     * Produces text such as [a=1, b=2] in head-to-tail order.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("[");
        for (Iterator<Map.Entry<K, V>> i = iterator(); i.hasNext(); ) {
            Object value = i.next().toString();
            s.append(value);
            if (i.hasNext()) {
                s.append(", ");
            }
        }
        s.append("]");
        return s.toString();
    }

    @Override
    public int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext())
            h += i.next().hashCode();
        return h;
    }

    /**
     * Two maps are equal when they have the same size and hold equal entries
     * in the same order.
     *
     * @param o object to be compared for equality with this map
     * @return {@code true} if the specified object is equal to this map
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;

        if (!(o instanceof IterableLinkedMap))
            return false;
        IterableLinkedMap<?, ?> c = (IterableLinkedMap<?, ?>) o;


        if (c.size() != size())
            return false;
        Iterator<Map.Entry<K, V>> i1 = iterator();
        Iterator<?> i2 = c.iterator();
        while (i1.hasNext() && i2.hasNext()) {
            Map.Entry<K, V> n = i1.next();
            Object n2 = i2.next();
            if (n == null && n2 != null || n != null && !n.equals(n2)) {
                return false;
            }
        }
        return !(i1.hasNext() || i2.hasNext());
    }

}
