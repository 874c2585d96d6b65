// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class NativeAdDestroyTask implements Runnable {
    private final NativeAdImpl ad;

    public NativeAdDestroyTask(NativeAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (ad.delegate != null) {
            ad.delegate.destroy();
            ad.delegate = null;
        }
    }
}
