// Stand-in for the ads SDK's IOnAppInstallAdLoadedListener binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface AppInstallAdListener extends IInterface {
    void onAppInstallAd(NativeAppInstallAd ad);
}
