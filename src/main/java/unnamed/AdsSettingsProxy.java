/*
 * Binder proxy for the ads settings interface, built on RemoteProxy like the loader proxy. Setters
 * write their arguments into a parcel and send it one way with transact, each under its own
 * transaction code. Getters use transactForResult, read a single value and recycle the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdsSettingsProxy
extends RemoteProxy
implements AdsSettingsManager {
    public AdsSettingsProxy(IBinder originalBinder) {
        super(originalBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public void setAppInfo(ObjectWrapper objectWrapper, String string) {
        Parcel parcel = obtainParcel();
        // The wrapper goes across as a binder reference, not as a copied value, so the remote side
        // can reach the local object.
        ParcelUtil.writeBinder(parcel, objectWrapper);
        parcel.writeString(string);
        transact(5, parcel);
    }

    @Override
    public void setAppVolume(float f) {
        Parcel parcel = obtainParcel();
        parcel.writeFloat(f);
        transact(2, parcel);
    }

    @Override
    public void initialize() {
        // Initialization carries no arguments, so the request parcel is sent empty.
        transact(1, obtainParcel());
    }

    @Override
    public float getAppVolume() {
        // The volume comes back as a raw float in the reply and is returned unchanged.
        Parcel parcel = transactForResult(7, obtainParcel());
        float f = parcel.readFloat();
        parcel.recycle();
        return f;
    }

    @Override
    public void setAdapterListener(String string, ObjectWrapper objectWrapper) {
        Parcel parcel = obtainParcel();
        parcel.writeString(string);
        // Argument order here is string then binder, the reverse of setAppInfo, and must match
        // what the remote method reads.
        ParcelUtil.writeBinder(parcel, objectWrapper);
        transact(6, parcel);
    }

    @Override
    public void setPlugin(String string) {
        Parcel parcel = obtainParcel();
        parcel.writeString(string);
        transact(3, parcel);
    }

    @Override
    public void setAppMuted(boolean bl) {
        Parcel parcel = obtainParcel();
        // The boolean is written and read through ParcelUtil helpers so both sides agree on its
        // encoding.
        ParcelUtil.writeBoolean(parcel, bl);
        transact(4, parcel);
    }

    @Override
    public boolean isInitialized() {
        Parcel parcel = transactForResult(8, obtainParcel());
        boolean bl = ParcelUtil.readBoolean(parcel);
        parcel.recycle();
        return bl;
    }
}
