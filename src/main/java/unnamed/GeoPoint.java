package unnamed;

/** A point in degrees. */
public final class GeoPoint {
    public double lon, lat;

    public GeoPoint() {
    }

    public GeoPoint(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }
}
