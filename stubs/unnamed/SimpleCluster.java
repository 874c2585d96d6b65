// Stand-in for android-maps-utils clustering, which can't be had here: it needs play-services-maps (a cluster at a fixed position).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedHashSet;
import java.util.Set;

public class SimpleCluster<T extends MapClusterItem> implements MapCluster<T> {
    public final LatLng center;
    public final Set<T> items = new LinkedHashSet<>();

    public SimpleCluster(LatLng center) {
        this.center = center;
    }

    public boolean add(T item) {
        return items.add(item);
    }

    public boolean remove(T item) {
        return items.remove(item);
    }

    @Override
    public LatLng getPosition() {
        return center;
    }

    @Override
    public Set<T> getItems() {
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
