/*
 * Receiving side of a Binder interface for rewarded video ad events. Incoming transactions are
 * decoded by numeric code and forwarded to abstract callbacks that subclasses implement.
 * asInterface turns a raw IBinder into this interface, giving back the in-process object when one
 * exists and a proxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardedVideoAdListenerStub2 extends BinderStub implements RewardedVideoAdListenerInterface
{
    public RewardedVideoAdListenerStub2() {
        super("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    }
    
    /**
     * Returns null for a null binder. queryLocalInterface yields an object only when a local
     * implementation registered this descriptor, which avoids a proxy round trip.
     */
    public static RewardedVideoAdListenerInterface asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
        if (queryLocalInterface instanceof RewardedVideoAdListenerInterface) {
            return (RewardedVideoAdListenerInterface)queryLocalInterface;
        }
        return new RewardedVideoAdListenerProxy(binder);
    }
    
    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        boolean handled = false;
        switch (code) {
            default:
                return false;
            case 1:
                this.onRewardedVideoAdLoaded();
                handled = true;
                break;
            case 2:
                this.onRewardedVideoAdOpened();
                handled = true;
                break;
            case 3:
                this.onRewardedVideoStarted();
                handled = true;
                break;
            case 4:
                this.onRewardedVideoAdClosed();
                handled = true;
                break;
            case 5: {
                // A null binder from the parcel becomes a null reward item; otherwise it is
                // wrapped the same way asInterface wraps a binder.
                final IBinder rewardBinder = data.readStrongBinder();
                RewardItemInterface rewardItem;
                if (rewardBinder == null) {
                    rewardItem = null;
                } else {
                    final IInterface rewardInterface = rewardBinder.queryLocalInterface("com.google.android.gms.ads.internal.reward.client.IRewardItem");
                    rewardItem = rewardInterface instanceof RewardItemInterface ? (RewardItemInterface)rewardInterface : new RewardItemProxy(rewardBinder);
                }
                this.onRewarded(rewardItem);
                handled = true;
                break;
            }
            case 6: {
                this.onRewardedVideoAdLeftApplication();
                handled = true;
                break;
            }
            case 7: {
                this.onRewardedVideoAdFailedToLoad(data.readInt());
                handled = true;
                break;
            }
            case 8: {
                this.onRewardedVideoCompleted();
                handled = true;
                break;
            }
        }
        // Every handled code gets a no-exception header in the reply, because the callbacks return
        // no data.
        reply.writeNoException();
        return handled;
    }
}
