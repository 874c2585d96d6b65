package unnamed;

/** The Wi-Fi rating form's entries: private or public access, provider and three star ratings. */
public final class WifiProviderInfo {
    public final boolean isPrivate;
    public final String provider;
    public final int data, service, price;

    public WifiProviderInfo(boolean isPrivate, String provider, int data, int service, int price) {
        this.isPrivate = isPrivate;
        this.provider = provider;
        this.data = data;
        this.service = service;
        this.price = price;
    }

    public void addTo(ReportBuilder rb) {
        rb.section("RATING_WIFI").putBoolean("PRIVATE", isPrivate).putString("PROVIDER", provider)
                .putInt("DATA", data).putInt("SERVICE", service).putInt("PRICE", price);
    }
}
