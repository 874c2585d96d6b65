package unnamed;

/** A position as longitude and latitude in degrees; 0/0 means unset. */
public final class GeoPoint {
    public double longitude;
    public double latitude;

    public GeoPoint() {
    }

    public GeoPoint(double longitude, double latitude) {
        setCoordinates(longitude, latitude);
    }

    public void setCoordinates(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void set(GeoPoint other) {
        setCoordinates(other.longitude, other.latitude);
    }

    public boolean isEmpty() {
        return longitude == 0 && latitude == 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoPoint && ((GeoPoint) o).longitude == longitude && ((GeoPoint) o).latitude == latitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(longitude) * 31 + Double.hashCode(latitude);
    }
}
