package unnamed;

import java.util.Set;

/**
 * Stores items and returns clusters of them for a given zoom level.
 */
public interface SpatialIndex<T extends IndexedItem> {
  Set<? extends ItemCluster<T>> query(double zoom);

  void clear();

  void insert(T item);
}
