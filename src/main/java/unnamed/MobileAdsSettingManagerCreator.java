/*
 * Turns a binder into an IMobileAdsSettingManagerCreator. A null binder gives null, and a binder
 * whose local interface already implements that type is returned as is. Any other binder is
 * wrapped in MobileAdsSettingManagerCreatorProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

@ClassTag
public final class MobileAdsSettingManagerCreator extends ProxyCreator {
    public MobileAdsSettingManagerCreator() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    public final Object createFromBinder(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        if (queryLocalInterface instanceof IMobileAdsSettingManagerCreator) {
            return (IMobileAdsSettingManagerCreator) queryLocalInterface;
        }
        return new MobileAdsSettingManagerCreatorProxy(iBinder);
    }
}
