// Stand-in for the ads SDK's IMobileAdsSettingManagerCreator binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface IMobileAdsSettingManagerCreator extends IInterface {
}
