/*
 * Wraps the listener proxy so that each load success or failure first records the parent
 * controller's current snapshot with its tracker, then continues with the inherited handling.
 */
package unnamed;

public final class AdListenerDelegate extends SyncListenerProxy
{
    public final AdController parent;
    
    public AdListenerDelegate(final AdController parent) {
        super();
        this.parent = parent;
    }
    
    @Override
    public final void onAdFailedToLoad(final int errorCode) {
        AdController.getTracker(this.parent).record(this.parent.getSnapshot());
        super.onAdFailedToLoad(errorCode);
    }
    
    @Override
    public final void onAdLoaded() {
        AdController.getTracker(this.parent).record(this.parent.getSnapshot());
        super.onAdLoaded();
    }
}
