package unnamed;

/** The place of a problem report: its point and postal address. */
public final class AddressInfo {
    public GeoPoint point;
    public String street, city, postalCode, country;

    public static AddressInfo create(GeoPoint point, String street) {
        AddressInfo a = new AddressInfo();
        a.point = point;
        a.street = street;
        return a;
    }

    public GeoPoint getPoint() { return point; }

    public String getStreet() { return street; }

    public String getCity() { return city; }

    public String getPostalCode() { return postalCode; }

    public String getCountry() { return country; }
}
