// Stand-in for android-maps-utils clustering, which can't be had here: it needs play-services-maps (the spherical Mercator projection).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class ClusterProjection {
    public final double worldWidth;

    public ClusterProjection(double worldWidth) {
        this.worldWidth = worldWidth;
    }

    public ClusterPoint toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI) + 0.5;
        return new ClusterPoint(x * worldWidth, y * worldWidth);
    }
}
