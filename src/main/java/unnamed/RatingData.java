package unnamed;

/** The five star ratings of the mobile operator form, as written to the record. */
public final class RatingData {
    public final int network, speech, data, service, price;

    public RatingData(int network, int speech, int data, int service, int price) {
        this.network = network;
        this.speech = speech;
        this.data = data;
        this.service = service;
        this.price = price;
    }

    public void writeTo(ReportBuilder rb) {
        rb.section("RATING_CELL").putInt("NETWORK", network).putInt("SPEECH", speech)
                .putInt("DATA", data).putInt("SERVICE", service).putInt("PRICE", price);
    }
}
