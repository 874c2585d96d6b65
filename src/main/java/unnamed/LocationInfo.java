package unnamed;

import android.location.Address;

import java.util.Objects;

/** A geocoded address: street with number, zip, town and its position. */
public final class LocationInfo {
    public final String street;
    public final String zip;
    public final String town;
    public final GeoPoint point;

    public LocationInfo(Address address) {
        String s = address.getThoroughfare();
        street = s != null && address.getSubThoroughfare() != null ? s + " " + address.getSubThoroughfare() : s;
        zip = address.getPostalCode();
        town = address.getLocality();
        point = address.hasLongitude() && address.hasLatitude() ? new GeoPoint(address.getLongitude(), address.getLatitude()) : null;
    }

    public GeoPoint getPoint() {
        return point;
    }

    /** As the address field shows it: "street, zip town". */
    @Override
    public String toString() {
        String place = zip != null && town != null ? zip + " " + town : zip != null ? zip : town;
        if (street == null) {
            return place != null ? place : "";
        }
        return place != null ? street + ", " + place : street;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocationInfo && Objects.equals(street, ((LocationInfo) o).street) && Objects.equals(zip, ((LocationInfo) o).zip)
                && Objects.equals(town, ((LocationInfo) o).town);
    }

    @Override
    public int hashCode() {
        return Objects.hash(street, zip, town);
    }
}
