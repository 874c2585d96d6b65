/*
 * Hands a ready web view the holder's payload through the adapter-less mediation function. If that
 * call throws, it logs the error and drops the holder's handle from the shared ad store.
 */
package unnamed;

public final class AdLessMediationCallback implements ResultListener {
    public final AdapterHolder owner;

    public AdLessMediationCallback(final AdapterHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final Object t) {
        final AdWebView webView = (AdWebView) t;

        try {
            webView.invokeFunction("AFMA_getAdapterLessMediationAd", owner.payload);
        } catch (final Exception e) {
            AdsLog2.error("Error requesting an ad url", e);
            AdStore.getInstance().remove(owner.handle);
        }
    }
}
