/*
 * Picks one AdRenderer implementation for an ad request, starts it and returns it already running.
 * The choice is made in a fixed order of checks: a custom renderer on the slot config first, then
 * native handling, then offscreen rendering when a flag and platform checks allow it, and a
 * BaseAdView otherwise.
 */
package unnamed;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

@AdsInternal
@ParametersAreNonnullByDefault
public final class AdRendererFactory {

    public static AdRenderer createRenderer(Context context,
                                            AdRequest2 adRequest,
                                            AdRequestContext adRequestContext,
                                            AdContext adContext,
                                            AdMetadata adMetadata,
                                            AdSlot adSlot,
                                            ResultCallback resultCallback,
                                            AdSettings adSettings) {
        AdRenderer adRenderer;
        AdConfig adUnit = adRequestContext.adSlot;
        // The custom-renderer setting wins even when the slot or the request is also native.
        if (adUnit.usesCustomRenderer) {
            adRenderer = new CustomAdRenderer(context, adRequestContext, adSlot, resultCallback, adSettings, adMetadata);
        } else if (adUnit.isNative || adRequest instanceof NativeAdRequest) {
            // This branch is reached when the slot is native or the request is a NativeAdRequest;
            // NativeAdFetcher gets the cast request only when both hold, and a LayoutTask is used
            // when just one holds.
            if (!adUnit.isNative || !(adRequest instanceof NativeAdRequest)) {
                adRenderer = new LayoutTask(adRequestContext, resultCallback);
            } else {
                adRenderer = new NativeAdFetcher(context, (NativeAdRequest) adRequest, adRequestContext, adContext, resultCallback, adSettings);
            }
        } else if (FlagProvider.getInstance().get(Flags.OFFSCREEN_RENDERING).booleanValue() && BuildUtil
                .isOffscreenSupported() && !BuildUtil.isOffscreenRestricted() && adMetadata != null && adMetadata.getRenderSettings().isOffscreenEnabled()) {
            // Offscreen needs the flag on, platform support, no restriction, and non-null metadata
            // whose render settings enable it; if any one fails, a BaseAdView is used.
            adRenderer = new OffscreenPopupView(context, adRequestContext, adMetadata, resultCallback);
        } else {
            adRenderer = new BaseAdView(context, adRequestContext, adMetadata, resultCallback);
        }
        String valueOf = String.valueOf(adRenderer.getClass().getName());
        // Either branch logs "AdRenderer: " followed by the class name; the empty check only
        // decides whether the name is appended.
        AdsLog2.debug(valueOf.length() != 0 ? "AdRenderer: ".concat(valueOf) : new String("AdRenderer: "));
        // start runs before the return, so callers never get a renderer that has not been started.
        adRenderer.start();
        return adRenderer;
    }
}
