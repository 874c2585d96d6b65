/*
 * Client-side binder proxy for the maps UI-settings interface: each setter writes one boolean into
 * a fresh parcel and sends it under its own transaction code to the remote object named by the
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsDelegateProxy extends RemoteBinderProxy implements UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setCompassEnabled(boolean z) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBoolean(parcel, z);
        // Codes used here are scroll 1, rotate 2, compass 3, zoom 5, tilt 6 and all gestures 7;
        // they must match the remote side's numbering, so changing one calls a different remote
        // method.
        callRemote(3, parcel);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBoolean(parcel, z);
        callRemote(2, parcel);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBoolean(parcel, z);
        callRemote(6, parcel);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBoolean(parcel, z);
        callRemote(5, parcel);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBoolean(parcel, z);
        callRemote(1, parcel);
    }

    @Override
    public final void setAllGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBoolean(parcel, z);
        // One call toggles every gesture at once.
        callRemote(7, parcel);
    }
}
