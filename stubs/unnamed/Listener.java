// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** An ad listener; every event is ignored unless a subclass takes it. */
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
