// Stand-in for the ads SDK's IOnCustomClickListener binder proxy, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CustomClickHandlerProxy extends RemoteProxy implements CustomClickHandler {
    public CustomClickHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public void handleCustomClick(CustomTemplateAdInterface ad, String assetName) {
        Parcel data = obtainParcel();
        ParcelHelper.writeWrapper(data, ad);
        data.writeString(assetName);
        call(1, data);
    }
}
