/*
 * Holds the assets of one native ad and returns them through getters. These assets are the
 * headline, images, body, icon, call to action, advertiser, attribution, extras, video controller
 * and view. Impression, click and touch calls are forwarded, under lock, to a ViewHost delegate
 * set through setDelegate. Until a delegate is set, these calls log an error and do nothing, and
 * recordImpression returns false. destroy posts a NativeAdDestroyTask to the main handler and
 * clears most fields, the lock included.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@j20
@ParametersAreNonnullByDefault
public final class NativeAdImpl extends NativeAdBase implements DelegatingNativeAd {
    /**
     * setDelegate and the three forwarding methods access this under lock, while the static
     * accessors and getWrappedDelegate access it without the lock.
     */
    public ViewHost delegate;

    /**
     * destroy sets this to null, and synchronizing on null throws NullPointerException. So
     * setDelegate, recordImpression, performClick and reportTouchEvent must not run after destroy.
     */
    public Object lock = new Object();

    public String headline;

    public List<ChartItem> images;

    public String body;

    public NativeAdImage icon;

    public String callToAction;

    public String advertiser;

    public AdAttribution attribution;

    public Bundle extras;

    public AdVideoController videoController;

    public View adView;

    public ObjectWrapper wrappedContent;

    public String adapterName;

    public NativeAdImpl(String headline, List<ChartItem> images, String body, NativeAdImage icon, String callToAction, String advertiser, AdAttribution attribution, Bundle extras, AdVideoController videoController, View adView, ObjectWrapper wrappedContent, String adapterName) {
        this.headline = headline;
        this.images = images;
        this.body = body;
        this.icon = icon;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.attribution = attribution;
        this.extras = extras;
        this.videoController = videoController;
        this.adView = adView;
        this.wrappedContent = wrappedContent;
        this.adapterName = adapterName;
    }

    public static ViewHost getDelegate(NativeAdImpl ad) {
        return ad.delegate;
    }

    /**
     * Assigns whatever delegate is passed, null included, and does not take the lock.
     */
    public static void clearDelegate(NativeAdImpl ad, ViewHost delegate) {
        ad.delegate = delegate;
    }

    @Override
    public final void setDelegate(ViewHost viewHost) {
        synchronized (this.lock) {
            this.delegate = viewHost;
        }
    }

    @Override
    public final String getCustomId() {
        return "";
    }

    @Override
    public final String getAdTypeId() {
        return "1";
    }

    @Override
    public final List getImages() {
        return this.images;
    }

    @Override
    public final String getHeadline() {
        return this.headline;
    }

    @Override
    public final void destroy() {
        // The task receives this instance before the fields below are cleared. wrappedContent,
        // adapterName and delegate are left as they are.
        ConfigManager.mainHandler.post(new NativeAdDestroyTask(this));
        this.headline = null;
        this.images = null;
        this.body = null;
        this.icon = null;
        this.callToAction = null;
        this.advertiser = null;
        this.attribution = null;
        this.extras = null;
        this.lock = null;
        this.videoController = null;
        this.adView = null;
    }

    @Override
    public final String getBody() {
        return this.body;
    }

    @Override
    public final ObjectWrapper getWrappedContent() {
        return this.wrappedContent;
    }

    @Override
    public final String getCallToAction() {
        return this.callToAction;
    }

    @Override
    public final AdVideoController getVideoController() {
        return this.videoController;
    }

    @Override
    public final String getAdapterName() {
        return this.adapterName;
    }

    @Override
    public final AttributionSource getAttributionSource() {
        // Returns the same attribution object as getAttribution.
        return this.attribution;
    }

    @Override
    public final NativeAdImage getIcon() {
        return this.icon;
    }

    @Override
    public final Bundle getExtras() {
        return this.extras;
    }

    @Override
    public final AdAttribution getAttribution() {
        return this.attribution;
    }

    @Override
    public final boolean recordImpression(Bundle bundle) {
        synchronized (this.lock) {
            ViewHost viewHost = this.delegate;
            if (viewHost == null) {
                AdsLog2.error("#002 Attempt to record impression before native ad initialized.");
                return false;
            }
            // The result of the delegate's restoreState becomes the return value; the
            // null-delegate case returns false instead.
            return viewHost.restoreState(bundle);
        }
    }

    @Override
    public final void performClick(Bundle bundle) {
        synchronized (this.lock) {
            ViewHost viewHost = this.delegate;
            if (viewHost == null) {
                AdsLog2.error("#001 Attempt to perform click before app native ad initialized.");
                return;
            }
            // Forwards the click bundle to the delegate's saveState.
            viewHost.saveState(bundle);
        }
    }

    @Override
    public final ObjectWrapper getWrappedDelegate() {
        // The delegate is wrapped as is, so before setDelegate this wraps null.
        return ObjectWrapper2.wrap(this.delegate);
    }

    @Override
    public final View getAdView() {
        return this.adView;
    }

    @Override
    public final void reportTouchEvent(Bundle bundle) {
        synchronized (this.lock) {
            ViewHost viewHost = this.delegate;
            if (viewHost == null) {
                AdsLog2.error("#003 Attempt to report touch event before native ad initialized.");
                return;
            }
            // Forwards the touch bundle to the delegate's onSaveInstance.
            viewHost.onSaveInstance(bundle);
        }
    }

    @Override
    public final String getAdvertiser() {
        return this.advertiser;
    }
}
