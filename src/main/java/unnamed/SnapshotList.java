/*
 * Wraps a GrowableArray for concurrent use. Writes lock on the list and drop the cached read-only
 * view, and readers reuse that view until the next write.
 */
package unnamed;

public final class SnapshotList<T>  {

    public final GrowableArray<T> list;
    public volatile ImmutableList<T> cachedSnapshot;

    public SnapshotList(final Class<T> type) {
        this.list = GrowableArray.create(type);
    }

    public static <T> SnapshotList<T> create(final Class<T> type) {
        return new SnapshotList<T>(type);
    }

    public void add(final T value) {
        synchronized (list) {
            list.add(value);
            cachedSnapshot = null;
        }
    }

    public boolean remove(final T value) {
        synchronized (list) {
            cachedSnapshot = null;

            return list.remove(value);
        }
    }

    public int indexOf2(final T value) {
        return snapshot().indexOf(value);
    }

    public void addItem(final T item) {
        add(item);
    }

    public void removeItem(final T item) {
        remove(item);
    }

    /**
     * The volatile read lets readers skip the lock while a snapshot exists. Otherwise a new
     * read-only view is built under the lock and cached.
     */
    public ImmutableList<T> snapshot() {
        ImmutableList<T> current = cachedSnapshot;

        if (current != null) {
            return current;
        }

        synchronized (list) {
            cachedSnapshot = list.readOnlyView();

            return cachedSnapshot;
        }
    }
}
