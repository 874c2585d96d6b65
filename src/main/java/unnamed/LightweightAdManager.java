/*
 * Implements the ad manager base with nearly every method as a no-op or a fixed empty return. Only
 * isLoading does work: it logs an error about missing or outdated Play services and posts a
 * failure notifier to the main handler. The only state is the listener proxy stored by
 * setAdListenerProxy. getAdListenerProxy does not return it; code reads it through the static
 * getAdListener instead.
 */
package unnamed;

import android.os.Bundle;

public final class LightweightAdManager extends LightweightAdManagerBase {
  /**
   * This is set only by setAdListenerProxy and read only through getAdListener.
   */
  public AdListenerProxy adListener;

  @Override
  public final void pause() {
  }

  @Override
  public final void resume() {
  }

  @Override
  public final void destroy() {
  }

  @Override
  public final boolean isReady() {
    // This always returns false, so callers never see an ad as ready to show.
    return false;
  }

  @Override
  public final void stopLoading() {
  }

  @Override
  public final void showInterstitial() {
  }

  @Override
  public final boolean isLoading(AdRequestInfo2 adRequest) {
    // Every load attempt is refused: the message is logged on each call and no request data is
    // inspected.
    AdsLog2.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be "
        + "installed, but Google Play services is either missing or out of date.");
    // The failure is posted to the main handler rather than delivered inline, so it reaches
    // listeners after isLoading has already returned false. The notifier receives this manager,
    // whose stored listener is reachable through getAdListener.
    DeviceIdHelper.mainHandler.post(new AdLoadFailureNotifier2(this));
    return false;
  }

  @Override
  public final void setUserId(String userId) {
  }

  @Override
  public final void setAdListener(y41 adListener) {
  }

  @Override
  public final void setAdSizeInfo(AdSizeInfo adSizeInfo) {
  }

  @Override
  public final AdSizeInfo getAdSize() {
    return null;
  }

  @Override
  public final void setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
  }

  @Override
  public final void setAppEventCallback(AppEventCallback appEventCallback) {
  }

  @Override
  public final AppEventCallback getAppEventCallback() {
    return null;
  }

  @Override
  public final void recordImpression() {
  }

  @Override
  public final void setCustomRenderer(CustomRenderer customRenderer, String mediationAdapterClassName) {
  }

  @Override
  public final void setAppEventListener(i51 appEventListener) {
  }

  @Override
  public final void setCorrelator(f41 correlator) {
  }

  @Override
  public final void setPlatformListener(FlagsParcel platformListener) {
  }

  @Override
  public final void setEventListener(IntValueParcel eventListener) {
  }

  @Override
  public final void setVideoOptions(b81 videoOptions) {
  }

  @Override
  public final void setRewardedVideoListener(RewardedVideoListener2 rewardedVideoListener) {
  }

  @Override
  public final void setRewardedVideoAdListener(ResultHolder resultHolder) {
  }

  @Override
  public final void setImmersiveMode(boolean immersive) {
  }

  @Override
  public final AdListenerProxy getAdListenerProxy() {
    // This returns null even after setAdListenerProxy has stored a proxy. Use getAdListener to
    // read the stored value.
    return null;
  }

  @Override
  public final void setAdListenerProxy(AdListenerProxy adListener) {
    this.adListener = adListener;
  }

  @Override
  public final boolean isPlaying() {
    return false;
  }

  @Override
  public final Bundle getAdMetadata() {
    // A new empty Bundle is returned on every call, so callers never receive null here.
    return new Bundle();
  }

  @Override
  public final String getAdUnitId() {
    return null;
  }

  @Override
  public final String getAdUnitName() {
    return null;
  }

  @Override
  public final String getMediationAdapterClassName() {
    return null;
  }

  @Override
  public final ObjectWrapper getInputManager() {
    return null;
  }

  @Override
  public final VideoControllerHandle getVideoController() {
    return null;
  }

  /**
   * This static accessor is the only way shown to read the listener that setAdListenerProxy
   * stored.
   */
  public static AdListenerProxy getAdListener(LightweightAdManager manager) {
    return manager.adListener;
  }
}
