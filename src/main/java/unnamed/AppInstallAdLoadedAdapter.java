/*
 * Adapts the Binder listener to AdLoadCallbacks.AdCallback: each loaded app-install ad is wrapped
 * in an AdapterWrapper and handed to the stored callback.
 */
package unnamed;

@Preserved
public final class AppInstallAdLoadedAdapter extends AppInstallAdListenerStub
{
    public final AdLoadCallbacks.AdCallback listener;

    @Override
    public final void onAppInstallAd(NativeAppInstallAd nativeAppInstallAd) {
        this.listener.onAdLoaded(new AdapterWrapper(nativeAppInstallAd));
    }

    public AppInstallAdLoadedAdapter(AdLoadCallbacks.AdCallback adCallback) {
        this.listener = adCallback;
    }
}
