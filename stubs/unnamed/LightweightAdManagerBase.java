// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Bundle;

/** The ad manager calls that the lightweight manager answers. */
public abstract class LightweightAdManagerBase {
    public abstract void pause();

    public abstract void resume();

    public abstract void destroy();

    public abstract boolean isReady();

    public abstract void stopLoading();

    public abstract void showInterstitial();

    public abstract boolean isLoading(AdRequestInfo2 adRequest);

    public abstract void setUserId(String userId);

    public abstract void setAdListener(y41 adListener);

    public abstract void setAdSizeInfo(AdSizeInfo adSizeInfo);

    public abstract AdSizeInfo getAdSize();

    public abstract void setManualImpressionsEnabled(boolean enabled);

    public abstract void setAppEventCallback(AppEventCallback callback);

    public abstract AppEventCallback getAppEventCallback();

    public abstract void recordImpression();

    public abstract void setCustomRenderer(CustomRenderer renderer, String adapterClassName);

    public abstract void setAppEventListener(i51 listener);

    public abstract void setCorrelator(f41 correlator);

    public abstract void setPlatformListener(FlagsParcel listener);

    public abstract void setEventListener(IntValueParcel listener);

    public abstract void setVideoOptions(b81 options);

    public abstract void setRewardedVideoListener(RewardedVideoListener2 listener);

    public abstract void setRewardedVideoAdListener(ResultHolder holder);

    public abstract void setImmersiveMode(boolean immersive);

    public abstract AdListenerProxy getAdListenerProxy();

    public abstract void setAdListenerProxy(AdListenerProxy listener);

    public abstract boolean isPlaying();

    public abstract Bundle getAdMetadata();

    public abstract String getAdUnitId();

    public abstract String getAdUnitName();

    public abstract String getMediationAdapterClassName();

    public abstract ObjectWrapper getInputManager();

    public abstract VideoControllerHandle getVideoController();
}
