/*
 * Groups map items into clusters, answering queries by zoom level.
 */
package unnamed;

import java.util.Set;

public interface SpatialIndex<T extends MapClusterItem> {
  Set<? extends MapCluster<T>> query(double zoom);

  void clear();

  void insert(T item);
}
