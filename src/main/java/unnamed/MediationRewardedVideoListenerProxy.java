/*
 * Forwards rewarded-video mediation listener events across a binder to a remote object identified
 * by the descriptor passed to RemoteProxy. Each method obtains a parcel, writes its arguments in a
 * fixed order and sends it with its own transaction code from 1 to 12. The codes and the write
 * order must stay in step with the receiving side. Most methods write only the wrapped object; two
 * add an int, one adds reward data and one sends only a bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class MediationRewardedVideoListenerProxy extends RemoteProxy implements RewardedVideoListener {
    public MediationRewardedVideoListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    @Override
    public final void notifyCode1(ObjectWrapper wrappedObject) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        // Code 1 carries only the wrapped object; codes 3 to 6, 8, 10 and 11 use the same shape.
        sendTransaction(1, parcel);
    }

    @Override
    public final void notifyCode2(ObjectWrapper wrappedObject, int i) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        // The int follows the wrapped object, and the receiver must read them in that order.
        parcel.writeInt(i);
        sendTransaction(2, parcel);
    }

    @Override
    public final void notifyCode3(ObjectWrapper wrappedObject) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        sendTransaction(3, parcel);
    }

    @Override
    public final void notifyCode4(ObjectWrapper wrappedObject) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        sendTransaction(4, parcel);
    }

    @Override
    public final void notifyCode5(ObjectWrapper wrappedObject) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        sendTransaction(5, parcel);
    }

    @Override
    public final void notifyCode6(ObjectWrapper wrappedObject) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        sendTransaction(6, parcel);
    }

    @Override
    public final void sendReward(ObjectWrapper wrappedObject, RewardData rewardData) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        ParcelUtil.writeParcelable(parcel, rewardData);
        // Code 7 is the only transaction that carries reward data, written after the wrapped
        // object.
        sendTransaction(7, parcel);
    }

    @Override
    public final void notifyCode8(ObjectWrapper wrappedObject) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        sendTransaction(8, parcel);
    }

    @Override
    public final void notifyCode9(ObjectWrapper wrappedObject, int i) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        parcel.writeInt(i);
        sendTransaction(9, parcel);
    }

    @Override
    public final void notifyCode10(ObjectWrapper wrappedObject) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        sendTransaction(10, parcel);
    }

    @Override
    public final void notifyCode11(ObjectWrapper wrappedObject) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, wrappedObject);
        sendTransaction(11, parcel);
    }

    @Override
    public final void sendExtras(Bundle bundle) {
        Parcel parcel = obtainParcel();
        // Code 12 writes no wrapped object, only the bundle.
        ParcelUtil.writeParcelable(parcel, bundle);
        sendTransaction(12, parcel);
    }
}
