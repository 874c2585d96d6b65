// Stand-in for android-maps-utils' DefaultClusterRenderer, which can't be had here: it needs play-services-maps (a marker per item or per group, a numbered circle for a group)
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ClusterRendererBase<T extends MapClusterItem> {
    public final Context context;
    public final GoogleMap map;
    public final ClusterManager2<T> manager;
    public final Map<Marker, T> items = new HashMap<Marker, T>();
    public final Map<Marker, MapCluster<T>> clusters = new HashMap<Marker, MapCluster<T>>();

    public ClusterRendererBase(Context context, GoogleMap map, ClusterManager2<T> manager) {
        this.context = context;
        this.map = map;
        this.manager = manager;
    }

    protected boolean shouldRenderAsCluster(MapCluster<T> cluster) {
        return cluster.getSize() >= 4;
    }

    protected int getClusterColor(int size) {
        return Color.BLUE;
    }

    protected void onBeforeItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Replaces the drawn markers with those of the new grouping. */
    public void onClustersChanged(Set<? extends MapCluster<T>> groups) {
        for (Marker marker : items.keySet()) marker.remove();
        for (Marker marker : clusters.keySet()) marker.remove();
        items.clear();
        clusters.clear();
        for (MapCluster<T> group : groups) {
            if (shouldRenderAsCluster(group)) {
                MarkerOptions options = new MarkerOptions();
                options.setPosition(group.getPosition());
                options.setIcon(BitmapDescriptorFactory.fromBitmap(circle(group.getSize())));
                clusters.put(map.addMarker(options), group);
            } else {
                for (T item : group.getItems()) {
                    MarkerOptions options = new MarkerOptions();
                    options.setPosition(item.getPosition());
                    onBeforeItemRendered(item, options);
                    items.put(map.addMarker(options), item);
                }
            }
        }
    }

    public Bitmap circle(int size) {
        int px = (int) (40 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getClusterColor(size));
        canvas.drawCircle(px / 2f, px / 2f, px / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(px / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(size), px / 2f, px / 2f + paint.getTextSize() / 3, paint);
        return bitmap;
    }

    public Marker getMarker(T item) {
        for (Map.Entry<Marker, T> entry : items.entrySet())
            if (entry.getValue() == item) return entry.getKey();
        return null;
    }

    public T getItemForMarker(Marker marker) {
        return items.get(marker);
    }

    public MapCluster<T> getCluster(Marker marker) {
        return clusters.get(marker);
    }
}
