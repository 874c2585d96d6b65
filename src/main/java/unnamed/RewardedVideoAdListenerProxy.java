/*
 * Client-side binder proxy for the rewarded video ad listener interface. Each callback writes its
 * arguments into a parcel from obtainParcel and sends it with a fixed transaction code: 1 loaded,
 * 2 opened, 3 started, 4 closed, 5 rewarded, 6 left application, 7 failed to load, 8 completed.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedVideoAdListenerProxy extends RemoteProxy implements RewardedVideoAdListenerInterface {
  public RewardedVideoAdListenerProxy(IBinder binder) {
    // The descriptor string and the numeric codes below must match the remote stub exactly, or
    // calls are rejected or dispatched to the wrong method.
    super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
  }

  @Override
  public final void onRewardedVideoStarted() {
    sendTransaction(3, obtainParcel());
  }

  @Override
  public final void onRewardedVideoCompleted() {
    sendTransaction(8, obtainParcel());
  }

  @Override
  public final void onRewardedVideoAdClosed() {
    sendTransaction(4, obtainParcel());
  }

  @Override
  public final void onRewardedVideoAdLeftApplication() {
    sendTransaction(6, obtainParcel());
  }

  @Override
  public final void onRewardedVideoAdOpened() {
    sendTransaction(2, obtainParcel());
  }

  @Override
  public final void onRewardedVideoAdLoaded() {
    sendTransaction(1, obtainParcel());
  }

  @Override
  public final void onRewarded(RewardItemInterface rewardItem) {
    Parcel b = obtainParcel();
    // The reward item is written as a binder interface, so the remote side receives a handle to it
    // rather than its field values.
    ParcelUtil.writeInterface(b, rewardItem);
    sendTransaction(5, b);
  }

  @Override
  public final void onRewardedVideoAdFailedToLoad(int errorCode) {
    Parcel b = obtainParcel();
    // The error code is the only payload, written as a single int after the interface header.
    b.writeInt(errorCode);
    sendTransaction(7, b);
  }
}
