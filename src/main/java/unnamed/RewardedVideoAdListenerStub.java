/*
 * Binder stub for the rewarded-video mediation listener interface. asInterface returns the local
 * implementation when the binder lives in this process and a proxy otherwise. dispatchTransaction
 * decodes incoming transaction codes into calls on the abstract listener methods.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardedVideoAdListenerStub extends BinderStub implements RewardedVideoListener {
  
  public RewardedVideoAdListenerStub() {
    super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
  }
  
  public static RewardedVideoListener asInterface(IBinder protoBinder) {
    if (protoBinder == null) {
      return null;
    }
    // A same-process binder returns the implementing object itself, so calls skip parceling; a
    // remote one is wrapped in the proxy.
    IInterface localInterface = protoBinder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    if ((localInterface instanceof RewardedVideoListener)) {
      return (RewardedVideoListener)localInterface;
    }
    return new MediationRewardedVideoListenerProxy(protoBinder);
  }
  
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
  {
    // Each case reads its arguments in the order the caller wrote them: a strong binder turned
    // into an object wrapper, then an int for codes 2 and 9 or a RewardData for code 7; code 12
    // reads only a Bundle.
    switch (code)
    {
    // Unknown codes return false without writing a reply, so the transaction is reported as not
    // handled.
    default: 
      return false;
    case 1: 
      notifyCode1(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      break;
    case 2: 
      notifyCode2(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
      break;
    case 3: 
      notifyCode3(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      break;
    case 4: 
      notifyCode4(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      break;
    case 5: 
      notifyCode5(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      break;
    case 6: 
      notifyCode6(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      break;
    case 7: 
      sendReward(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelUtil.readParcelable(data, RewardData.CREATOR));
      break;
    case 8: 
      notifyCode8(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      break;
    case 9: 
      notifyCode9(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
      break;
    case 10: 
      notifyCode10(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      break;
    case 11: 
      notifyCode11(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      break;
    case 12: 
      sendExtras(ParcelUtil.readParcelable(data, Bundle.CREATOR));
    }
    reply.writeNoException();
    return true;
  }
}
