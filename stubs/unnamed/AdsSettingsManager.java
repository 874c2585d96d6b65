// Stand-in for the ads SDK's IMobileAdsSettingManager binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface AdsSettingsManager extends IInterface {
    void setAppInfo(ObjectWrapper context, String appId);

    void setAppVolume(float volume);

    void initialize();

    float getAppVolume();

    void setAdapterListener(String name, ObjectWrapper listener);

    void setPlugin(String plugin);

    void setAppMuted(boolean muted);

    boolean isInitialized();
}
