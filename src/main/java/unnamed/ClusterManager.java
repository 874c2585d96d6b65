/*
 * Groups map items into clusters for a given zoom with a greedy pass over a quad tree. Each
 * inserted item is wrapped with its projected point and is kept both in an insertion-ordered list
 * and in the quad tree. The tree object is also the lock for insert, clear and query. query visits
 * the items in insertion order and searches a square around each one not yet visited. An item
 * alone in its square is returned by itself; otherwise a new cluster gathers every neighbour not
 * already closer to an earlier cluster's centre.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends MapClusterItem> implements SpatialIndex<T>
{
    /**
     * Projection built with 1.0 that turns each item's LatLng into the point stored in the quad
     * tree, whose bounds are 0 to 1 on both axes.
     */
    public static final ClusterProjection DEFAULT_SIZE;
    public final QuadTree<ClusterItemWrapper<T>> quadTree;
    /**
     * Holds the same wrappers as the tree, in insertion order, so query always picks cluster
     * centres in the order the items were added.
     */
    public final Collection<ClusterItemWrapper<T>> items;
    
    public ClusterManager() {
        this.items = new ArrayList<ClusterItemWrapper<T>>();
        this.quadTree = new QuadTree<ClusterItemWrapper<T>>(0.0, 1.0, 0.0, 1.0);
    }
    
    @Override
    public void insert(final T t) {
        final ClusterItemWrapper<T> clusterItemWrapper = new ClusterItemWrapper<T>(t);
        synchronized (this.quadTree) {
            this.items.add(clusterItemWrapper);
            this.quadTree.add(clusterItemWrapper);
        }
    }
    
    @Override
    public void clear() {
        synchronized (this.quadTree) {
            this.items.clear();
            this.quadTree.clear();
        }
    }
    
    @Override
    public Set<? extends MapCluster<T>> query(final double zoom) {
        // The zoom is truncated to an integer before use, so 10.9 behaves like 10.
        final double zoomLevel = (int)zoom;
        // Side of the search square in projected units; it halves with each zoom step. For
        // example, zoom 0 gives 100 / 1 / 256 = 0.390625, and zoom 10 gives 100 / 1024 / 256 ≈
        // 0.000381.
        final double span = 100.0 / Math.pow(2.0, zoomLevel) / 256.0;
        final Set<ClusterItemWrapper<T>> visited = new HashSet<ClusterItemWrapper<T>>();
        // Raw set, because it mixes wrappers for lone items (which are MapClusters of size one)
        // with SimpleCluster instances.
        final Set results = new HashSet();
        // Squared distance from each claimed item to the centre of the cluster that holds it, or
        // 0.0 for an item returned by itself.
        final Map<ClusterItemWrapper, Double> distances = new HashMap<ClusterItemWrapper, Double>();
        final Map<ClusterItemWrapper, SimpleCluster> clusters = new HashMap<ClusterItemWrapper, SimpleCluster>();
        synchronized (this.quadTree) {
            final Iterator<ClusterItemWrapper<T>> iterator = this.items.iterator();
            while (iterator.hasNext()) {
                final ClusterItemWrapper<T> clusterItemWrapper = iterator.next();
                // An item already claimed by an earlier cluster never becomes the centre of a new
                // one.
                if (visited.contains(clusterItemWrapper)) {
                    continue;
                }
                final Collection<ClusterItemWrapper<T>> nearby = this.quadTree.search(this.createBounds(clusterItemWrapper.getPoint(), span));
                // Exactly one result is taken to mean the item stands alone, so it is returned as
                // its own size-one cluster.
                if (nearby.size() == 1) {
                    results.add(clusterItemWrapper);
                    visited.add(clusterItemWrapper);
                    distances.put(clusterItemWrapper, 0.0);
                }
                else {
                    // The cluster is centred on the current item's position, not on the mean of
                    // its members.
                    final SimpleCluster cluster = new SimpleCluster(ClusterItemWrapper.unwrapItem(clusterItemWrapper).getPosition());
                    results.add(cluster);
                    for (final ClusterItemWrapper<T> other : nearby) {
                        final Double existingDistance = distances.get(other);
                        final double squaredDistance = this.squaredDistance(other.getPoint(), clusterItemWrapper.getPoint());
                        // A neighbour already in another cluster moves here only if it is at least
                        // as close to this centre, so ties go to the newer cluster. For example,
                        // an item 0.04 from its old centre and 0.01 from this one is removed from
                        // the old cluster and added here.
                        if (existingDistance != null) {
                            // keep the item in the cluster it is closest to
                            if (existingDistance >= squaredDistance) {
                                clusters.get(other).remove(ClusterItemWrapper.unwrapItem(other));
                            }
                            else {
                                continue;
                            }
                        }
                        distances.put(other, squaredDistance);
                        cluster.add(ClusterItemWrapper.unwrapItem(other));
                        clusters.put(other, cluster);
                    }
                    // Every neighbour is marked visited, including those that stayed in a closer
                    // earlier cluster, so none of them starts a cluster later.
                    visited.addAll(nearby);
                }
            }
        }
        return results;
    }
    
    public static ClusterProjection getDefaultSize() {
        return ClusterManager.DEFAULT_SIZE;
    }
    
    /**
     * Squared Euclidean distance; the square root is skipped because results are only compared
     * with each other.
     */
    public final double squaredDistance(final ClusterPoint first, final ClusterPoint second) {
        final double x1 = first.x;
        final double x2 = second.x;
        final double y1 = first.y;
        final double y2 = second.y;
        return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    }
    
    /**
     * Returns a square of side span centred on the point, with bounds in min-x, max-x, min-y,
     * max-y order, the same order as the tree's own 0, 1, 0, 1 bounds.
     */
    public final ClusterBounds createBounds(final ClusterPoint point, final double span) {
        final double halfSpan = span / 2.0;
        return new ClusterBounds(point.x - halfSpan, point.x + halfSpan, point.y - halfSpan, point.y + halfSpan);
    }
    
    static {
        DEFAULT_SIZE = new ClusterProjection(1.0);
    }
    
    /**
     * Represents one item as a cluster of size one. Its position and projected point are captured
     * when the wrapper is built, so the tree keeps the position the item had at insertion.
     */
    public static class ClusterItemWrapper<T extends MapClusterItem> implements QuadTree.Item, MapCluster<T>
    {
        public final T item;
        public final ClusterPoint point;
        public final LatLng latLng;
        public Set<T> itemsSet;
        
        public ClusterItemWrapper(final T item) {
            this.item = item;
            this.latLng = this.item.getPosition();
            this.point = ClusterManager.getDefaultSize().toPoint(this.latLng);
            this.itemsSet = Collections.singleton(item);
        }
        
        @Override
        public ClusterPoint getPoint() {
            return this.point;
        }
        
        @Override
        public LatLng getPosition() {
            return this.latLng;
        }
        
        @Override
        public Set<T> getItems() {
            return this.itemsSet;
        }
        
        @Override
        public int getSize() {
            return 1;
        }
        
        public static MapClusterItem unwrapItem(final ClusterItemWrapper<?> clusterItemWrapper) {
            return clusterItemWrapper.item;
        }
    }
}
