// Stand-in for the ads SDK's request state listener, which can't be had here: play-services-ads is not served.
package unnamed;

public interface DeliveryListener {
    void onRequestFinished(NetworkRequest<?> request);

    void onResponse(NetworkRequest<?> request, RequestResult<?> response);
}
