// Stand-in for android-maps-utils' ClusterManager, which can't be had here: it needs play-services-maps (groups the map's items by zoom and hands clicks on)
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

public class ClusterManager2<T extends MapClusterItem>
        implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    public interface OnClusterClickListener<T extends MapClusterItem> {
        boolean onClusterClick(MapCluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends MapClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public final Context context;
    public final GoogleMap map;
    public final ClusterManager<T> algorithm = new ClusterManager<T>();
    public ClusterRendererBase<T> renderer;
    public OnClusterClickListener<T> clusterClickListener;
    public OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager2(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
    }

    public void setRenderer(ClusterRendererBase<T> renderer) {
        this.renderer = renderer;
    }

    public void addItem(T item) {
        algorithm.insert(item);
    }

    public void clearItems() {
        algorithm.clear();
    }

    /** Groups the items for the current zoom and draws them. */
    public void cluster() {
        if (renderer != null) renderer.onClustersChanged(algorithm.query(map.getCameraPosition().zoom));
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void onCameraIdle() {
        onCameraIdle(map.getCameraPosition());
    }

    public void onCameraIdle(CameraPosition position) {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (renderer == null) return false;
        MapCluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        T item = renderer.getItemForMarker(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }
}
