// Stand-in for android-maps-utils clustering, which can't be had here: it needs play-services-maps (a cluster item).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface MapClusterItem {
    LatLng getPosition();
}
