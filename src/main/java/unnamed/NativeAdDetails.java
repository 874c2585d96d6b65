/*
 * Presents a native ad whose headline and body are fixed at construction. Impression recording,
 * view tracking and destruction are passed on to the ad unit.
 */
package unnamed;

import android.view.View;

import javax.annotation.ParametersAreNonnullByDefault;

@Preserved
@ParametersAreNonnullByDefault
public final class NativeAdDetails extends NativeAdBase {

    public final AdUnit adUnit;

    public final String headline;

    public final String body;

    public NativeAdDetails(AdUnit adUnit, String headline, String body) {
        this.adUnit = adUnit;
        this.headline = headline;
        this.body = body;
    }

    @Override
    public final String getBody() {
        return this.body;
    }

    @Override
    public final void recordImpression() {
        this.adUnit.recordImpression();
    }

    @Override
    public final String getHeadline() {
        return this.headline;
    }

    @Override
    public final void trackView(ObjectWrapper wrappedObject) {
        // A null wrapper is ignored; otherwise the unwrapped object must be a View, or the cast
        // fails.
        if (wrappedObject == null) {
            return;
        }

        this.adUnit.trackView((View) ObjectWrapper2.unwrap(wrappedObject));
    }

    @Override
    public final void destroy() {
        this.adUnit.destroy();
    }
}
