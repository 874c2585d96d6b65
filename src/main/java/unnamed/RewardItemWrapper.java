/*
 * Adapts a remote RewardItem to the Reward interface. A missing delegate or a failed remote call
 * becomes a default: 0 for the amount and null for the type.
 */
package unnamed;

import android.os.RemoteException;

@AdsMarker
public final class RewardItemWrapper implements Reward {
    public final RewardItem delegate;

    public RewardItemWrapper(final RewardItem delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getAmount() {
        // A null delegate returns the default without logging; only a RemoteException is logged.
        if (this.delegate == null) {
            return 0;
        }
        try {
            return this.delegate.getAmount();
        }
        catch (RemoteException ex) {
            AdsLog2.error("Could not forward getAmount to RewardItem", ex);
            return 0;
        }
    }

    @Override
    public final String getType() {
        if (this.delegate == null) {
            return null;
        }
        try {
            return this.delegate.getType();
        }
        catch (RemoteException ex) {
            AdsLog2.error("Could not forward getType to RewardItem", ex);
            return null;
        }
    }
}
