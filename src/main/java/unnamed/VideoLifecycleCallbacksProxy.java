/*
 * Forwards video lifecycle callbacks across a Binder to a remote object, one transaction code per
 * event: start 1, pause 2, end 3, playback complete 4, mute change 5. These codes must match the
 * numbering on the remote side.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class VideoLifecycleCallbacksProxy extends RemoteProxy implements VideoLifecycleCallbacks {

    public VideoLifecycleCallbacksProxy(IBinder base) {
        super(base, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void onVideoMuteChanged(boolean mute) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        // The mute event is the only one carrying an argument, the new mute state.
        ParcelUtil.writeBoolean(obtainAndWriteInterfaceToken, mute);
        transact(5, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void onVideoStart() {
        transact(1, obtainParcel());
    }

    @Override
    public final void onVideoEnd() {
        transact(3, obtainParcel());
    }

    @Override
    public final void onVideoPlaybackComplete() {
        transact(4, obtainParcel());
    }

    @Override
    public final void onVideoPause() {
        transact(2, obtainParcel());
    }
}
