// Stand-in for the ads SDK's IAdLoader binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface AdLoader extends IInterface {
    void loadAd(AdRequestInfo2 adRequestInfo);

    void loadAds(AdRequestInfo2 adRequestInfo, int count);

    String getAdapterName();

    boolean isLoading();

    String getLoaderVersion();
}
