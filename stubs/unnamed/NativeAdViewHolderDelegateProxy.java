// Stand-in for the ads SDK's INativeAdViewHolderDelegate binder proxy, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewHolderDelegateProxy extends RemoteProxy implements NativeAdViewHolderDelegate {
    public NativeAdViewHolderDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    private void view(int code, ObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelHelper.writeWrapper(data, view);
        call(code, data);
    }

    @Override
    public void bindView(ObjectWrapper view) {
        view(1, view);
    }

    @Override
    public void unbind() {
        call(2, obtainParcel());
    }

    @Override
    public void updateView(ObjectWrapper view) {
        view(3, view);
    }
}
