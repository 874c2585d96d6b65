// Stand-in for the ads SDK's ad load callbacks, which can't be had here: play-services-ads is not served.
package unnamed;

public final class AdLoadCallbacks {
    public interface AdCallback {
        void onAdLoaded(AdapterWrapper ad);
    }
}
