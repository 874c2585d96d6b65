/*
 * Client-side Binder proxy for a remote rewarded video ad. Each method obtains a data parcel,
 * writes its arguments and sends it with a fixed transaction code through call or callWithReply.
 * That code alone selects what the remote side runs, so it must stay paired with its method.
 * Methods that return a value read it from the reply parcel and recycle that parcel before
 * returning.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class RewardedVideoAdProxy extends RemoteProxy implements RemoteAdService {
	public RewardedVideoAdProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAd");
	}

	@Override
	public final void setAdUnitId(String str) {
		Parcel data = obtainData();
		data.writeString(str);
		call(13, data);
	}

	@Override
	public final void pause() {
		call(7, obtainData());
	}

	@Override
	public final void attachAdView(ObjectWrapper wrapper) {
		Parcel data = obtainData();
		ParcelUtil.writeInterface(data, wrapper);
		call(9, data);
	}

	@Override
	public final void setAdListener(RewardedVideoListener2 listener) {
		Parcel data = obtainData();
		ParcelUtil.writeInterface(data, listener);
		call(14, data);
	}

	@Override
	public final Bundle getAdInfo() {
		// The bundle is read out before recycle, because a recycled parcel can be reused and its
		// contents lost.
		Parcel reply = callWithReply(15, obtainData());
		Bundle bundle = ParcelUtil.readParcelable(reply, Bundle.CREATOR);
		reply.recycle();
		return bundle;
	}

	@Override
	public final void attachActivity(ObjectWrapper wrapper) {
		Parcel data = obtainData();
		ParcelUtil.writeInterface(data, wrapper);
		call(11, data);
	}

	@Override
	public final void setAppEventListener(ParcelableRequest request) {
		Parcel data = obtainData();
		ParcelUtil.writeParcelable(data, request);
		call(1, data);
	}

	@Override
	public final void setImmersiveMode(boolean z) {
		Parcel data = obtainData();
		ParcelUtil.writeBoolean(data, z);
		call(34, data);
	}

	@Override
	public final void destroy() {
		call(8, obtainData());
	}

	@Override
	public final void resume() {
		call(2, obtainData());
	}

	@Override
	public final void attachContext(ObjectWrapper wrapper) {
		Parcel data = obtainData();
		ParcelUtil.writeInterface(data, wrapper);
		call(10, data);
	}

	@Override
	public final void setRewardedListener(RewardedVideoAdListenerInterface holder) {
		Parcel data = obtainData();
		ParcelUtil.writeInterface(data, holder);
		call(3, data);
	}

	@Override
	public final String getMediatorName() {
		// The string is read before the reply is recycled, as in getAdInfo and isLoaded.
		Parcel reply = callWithReply(12, obtainData());
		String readString = reply.readString();
		reply.recycle();
		return readString;
	}

	@Override
	public final void setVideoController(VideoControllerCallback callback) {
		Parcel data = obtainData();
		ParcelUtil.writeInterface(data, callback);
		call(16, data);
	}

	@Override
	public final boolean isLoaded() {
		Parcel reply = callWithReply(5, obtainData());
		boolean e = ParcelUtil.readBoolean(reply);
		reply.recycle();
		return e;
	}

	@Override
	public final void show() {
		call(6, obtainData());
	}
}
