// Stand-in for the ads SDK's IAdOverlay binder proxy, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayProxy extends RemoteProxy implements AdOverlay {
    public AdOverlayProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    private void bundle(int code, Bundle state) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, state);
        call(code, data);
    }

    @Override
    public void onCreate(Bundle state) {
        bundle(1, state);
    }

    @Override
    public void onRestart() {
        call(2, obtainParcel());
    }

    @Override
    public void onStart() {
        call(3, obtainParcel());
    }

    @Override
    public void onResume() {
        call(4, obtainParcel());
    }

    @Override
    public void onPause() {
        call(5, obtainParcel());
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, state);
        Parcel reply = callWithReply(6, data);
        Bundle saved = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        if (saved != null && state != null) {
            state.putAll(saved);
        }
        reply.recycle();
    }

    @Override
    public void onStop() {
        call(7, obtainParcel());
    }

    @Override
    public void onDestroy() {
        call(8, obtainParcel());
    }

    @Override
    public void onBackPressed() {
        call(9, obtainParcel());
    }

    @Override
    public void onUserLeaveHint() {
        call(10, obtainParcel());
    }

    @Override
    public boolean isBackAllowed() {
        Parcel reply = callWithReply(11, obtainParcel());
        boolean allowed = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return allowed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Parcel data = obtainParcel();
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        ParcelHelper.writeParcelable(data, intent);
        call(12, data);
    }

    @Override
    public void attachView(ObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelHelper.writeWrapper(data, view);
        call(13, data);
    }
}
