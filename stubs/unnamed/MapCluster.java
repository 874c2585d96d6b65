// Stand-in for android-maps-utils clustering, which can't be had here: it needs play-services-maps (a cluster).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.Set;

public interface MapCluster<T extends MapClusterItem> {
    LatLng getPosition();

    Set<T> getItems();

    int getSize();
}
