/*
 * Binder proxy for the remote reward item interface: each method sends an argument-less parcel
 * under its own transaction code, reads one value from the reply and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends RemoteProxy implements RewardItemInterface {
    public RewardItemProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.reward.client.IRewardItem");
    }

    @Override
    public final int W0() {
        // Code 2 returns an int; code 1 below returns a String.
        Parcel reply = transactAndReadReply(2, obtainParcel());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final String t0() {
        Parcel reply = transactAndReadReply(1, obtainParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
