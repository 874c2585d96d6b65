// Stand-in for the ads SDK's IMobileAdsSettingManagerCreator binder proxy, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;

public final class MobileAdsSettingManagerCreatorProxy extends RemoteProxy implements IMobileAdsSettingManagerCreator {
    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
