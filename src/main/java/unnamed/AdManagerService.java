/*
 * Binder-style interface, since it extends IInterface, for controlling one ad: setting its unit id
 * and the various listeners and options, loading and stopping, pausing, resuming and destroying,
 * showing it, and querying state such as whether it is loading or ready, its size, its metadata
 * and its mediation adapter. None of its methods declares RemoteException, unlike
 * AdResponseCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AdManagerService extends IInterface {

    void setAdUnitId(String adUnitId);

    void setAppEventListener(AppEventReceiver appEventListener);

    void pause();

    void resume();

    void setManualImpressions(boolean manualImpressions);

    void setAdListener(RewardedVideoListener2 rewardedVideoListener2);

    void setAdMetadataListener(AdSizeInfo adMetadataListener);

    String getMediationAdapterClassName();

    void setAdRewardListener(AdEventListener adListener);

    String getAdUnitId();

    Bundle getAdMetadata();

    boolean loadAd(AdRequestInfo2 adRequestInfo);

    void setAdSizeListener(AdSizeListener adSizeListener);

    void setImmersiveMode(boolean immersive);

    AdSizeInfo getAdSize();

    void destroy();

    boolean isLoading();

    void setVideoOptions(VideoOptionsParcel videoOptions);

    void setOnCustomRenderedAdListener(CustomRenderedAdListener onCustomRenderedAdListener);

    boolean isReady();

    VideoControllerHandle getVideoController();

    String getMediationAdapterName();

    void setVideoListener(AppEventCallback videoListener);

    ObjectWrapper getAdBuilderInfo();

    AdListenerProxy getAdSizeInfo();

    void setAdRequestCallback(AdListenerProxy callback);

    void showInterstitial();

    void stopLoading();

    void cancel();

    AppEventCallback getVideoListener();

    void showAd(CustomRenderer adSizeInfo, String adFrame);

    void setAdErrorListener(FlagsParcel adErrorListener);

    void setAdTrackingListener(IntValueParcel flagsListener);
}
