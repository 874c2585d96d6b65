// Stand-in for the ads SDK's ad listener (AdListener), which can't be had here: play-services-ads is not served.
package unnamed;

public abstract class Listener {
    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
