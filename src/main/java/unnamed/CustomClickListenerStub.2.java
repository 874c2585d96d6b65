/*
 * Forwards custom template clicks to a TemplateAd listener, converting the remote ad with
 * NativeAdMediaView.getInstance and passing the template string unchanged.
 */
package unnamed;

@Preserved
public final class CustomClickListenerStub extends CallbackAdapter {

    public final TemplateAd.Listener mListener;

    public CustomClickListenerStub(TemplateAd.Listener listener) {
        mListener = listener;
    }

    @Override
    public final void onCustomTemplateClick(RemoteCustomTemplateAd ad, String template) {
        mListener.onClick(NativeAdMediaView.getInstance(ad), template);
    }

}
