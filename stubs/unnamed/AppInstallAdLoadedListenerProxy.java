// Stand-in for the ads SDK's IOnAppInstallAdLoadedListener binder proxy, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AppInstallAdLoadedListenerProxy extends RemoteProxy implements AppInstallAdListener {
    public AppInstallAdLoadedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    @Override
    public void onAppInstallAd(NativeAppInstallAd ad) {
        Parcel data = obtainParcel();
        ParcelHelper.writeWrapper(data, ad);
        call(1, data);
    }
}
