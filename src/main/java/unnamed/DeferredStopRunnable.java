/*
 * When run, stops, releases and destroys the owner's delegate in that order if one is present,
 * then clears the owner's delegate to null even when none was set.
 */
package unnamed;

public final class DeferredStopRunnable implements Runnable {

    // --- Variables --- //
    public final NativeAdImpl owner;

    // --- Constructor --- //
    public DeferredStopRunnable(NativeAdImpl owner) {
        this.owner = owner;
    }

    // --- Public Methods --- //
    @Override
    public final void run() {
        if(NativeAdImpl.getDelegate(this.owner) != null) {
            NativeAdImpl.getDelegate(this.owner).stop();
            NativeAdImpl.getDelegate(this.owner).release();
            NativeAdImpl.getDelegate(this.owner).destroy();
        }
        NativeAdImpl.clearDelegate(this.owner,null);
    }
}
