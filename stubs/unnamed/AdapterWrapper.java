// Stand-in for the ads SDK's app install ad wrapper, which can't be had here: play-services-ads is not served.
package unnamed;

public final class AdapterWrapper {
    public final NativeAppInstallAd ad;

    public AdapterWrapper(NativeAppInstallAd ad) {
        this.ad = ad;
    }
}
