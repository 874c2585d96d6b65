/*
 * Holds one ad response: a large set of values fixed at construction, plus a few public mutable
 * flags that callers flip while the ad is in use. The short constructor takes the ad-specific
 * pieces as arguments and reads the rest from an AdRequestContext, its request and its adSlot,
 * then delegates to the full constructor. The full constructor stores each argument and wraps
 * every URL list in a read-only view. isPlayable consults only metadata to decide whether playback
 * can start.
 */
package unnamed;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@Keep
@ParametersAreNonnullByDefault
public final class AdResponse {
    /**
     * Mutable display-state flags that callers change directly after construction; autoRefresh has
     * no initializer, so like the others it starts false.
     */
    public boolean autoRefresh;
    public boolean muted = false;
    public boolean fullScreen = false;
    public boolean hidden = false;
    public boolean locked = false;
    public boolean dirty = false;
    public boolean consumed = false;
    /**
     * Every field from here down is final and set once in the full constructor; the list fields
     * hold read-only views, or null.
     */
    public final AdRequestInfo2 requestInfo;
    public final AdMetadata metadata;
    public final List<String> impressionUrls;
    public final int attempt;
    public final List<String> clickUrls;
    public final List<String> errorUrls;
    public final int refreshCount;
    public final long lifetime;
    public final String adUnitId;
    public final boolean rewarded;
    public final VideoInfo videoInfo;
    public final AdapterService nativeInfo;
    public final String htmlBody;
    public final Placement placement;
    public final MediaInfo mediaInfo;
    public final AdSizeInfo timing;
    public final long startTime;
    public final long timeoutMs;
    public final String payload;
    public final JSONObject extras;
    public final SessionToken sessionToken;
    public final Reward reward;
    public final List<String> finishUrls;
    public final List<String> notifyUrls;
    public final boolean interstitial;
    public final AdOptions options;
    public final String requestId;
    public final List<String> debugUrls;
    public final String adType;
    public final AdExtension extension;
    public final boolean testMode;
    public final boolean skippable;
    public final boolean autoPlay;
    public final List<String> closeUrls;
    public final boolean closable;

    /**
     * Reads most values from context, context.request and context.adSlot, so all three must be
     * non-null or this throws NullPointerException before anything is stored.
     */
    public AdResponse(AdRequestContext context, AdMetadata metadata, VideoInfo videoInfo,
                      AdapterService nativeInfo, String htmlBody, MediaInfo mediaInfo,
                      SessionToken sessionToken, String requestId) {
        this(context.request.requestInfo,
                metadata,
                context.adSlot.impressionUrls,
                context.attempt,
                context.adSlot.clickUrls,
                context.adSlot.errorUrls,
                context.adSlot.refreshCount,
                context.adSlot.lifetime,
                context.request.adUnitId,
                context.adSlot.rewarded,
                videoInfo,
                nativeInfo,
                htmlBody,
                context.placement,
                mediaInfo,
                context.adSlot.duration,
                context.timing,
                context.adSlot.interval,
                context.startTime,
                context.timeoutMs,
                context.adSlot.payload,
                context.extras,
                sessionToken,
                context.adSlot.reward,
                context.adSlot.finishUrls,
                context.adSlot.finishUrls,
                context.adSlot.interstitial,
                context.adSlot.options,
                requestId,
                context.adSlot.debugUrls,
                context.adSlot.adType,
                context.response,
                context.adSlot.testMode,
                context.isEnabled,
                context.adSlot.autoPlay,
                context.adSlot.closeUrls,
                context.adSlot.closable,
                context.adSlot.contentId
        );
    }

    public AdResponse(AdRequestInfo2 requestInfo,
                      AdMetadata metadata, List<String> impressionUrls, int attempt, List<String> clickUrls,
                      List<String> errorUrls, int refreshCount, long lifetime,
                      String adUnitId, boolean rewarded,
                      VideoInfo videoInfo, AdapterService nativeInfo,
                      String htmlBody, Placement placement, MediaInfo mediaInfo,
                      long duration, AdSizeInfo timing,
                      long interval, long startTime, long timeoutMs,
                      String payload, JSONObject extras, SessionToken sessionToken,
                      Reward reward, List<String> finishUrls,
                      List<String> notifyUrls, boolean interstitial,
                      AdOptions options, String requestId, List<String> debugUrls,
                      String adType, AdExtension extension, boolean testMode,
                      boolean skippable, boolean autoPlay, List<String> closeUrls, boolean closable, String contentId) {
        // Each argument is stored as given, except that the seven URL lists (impression, click,
        // error, finish, notify, debug, close) go through unmodifiableOrNull, so these fields
        // cannot be used to change them.
        this.requestInfo = requestInfo;
        this.metadata = metadata;
        // The wrapper is a view, not a copy: later changes the caller makes to the list it passed
        // still show through this field.
        this.impressionUrls = unmodifiableOrNull(impressionUrls);
        this.attempt = attempt;
        this.clickUrls = unmodifiableOrNull(clickUrls);
        this.errorUrls = unmodifiableOrNull(errorUrls);
        this.refreshCount = refreshCount;
        this.lifetime = lifetime;
        this.adUnitId = adUnitId;
        this.rewarded = rewarded;
        this.videoInfo = videoInfo;
        this.nativeInfo = nativeInfo;
        this.htmlBody = htmlBody;
        this.placement = placement;
        this.mediaInfo = mediaInfo;
        this.timing = timing;
        this.startTime = startTime;
        this.timeoutMs = timeoutMs;
        this.payload = payload;
        this.extras = extras;
        this.sessionToken = sessionToken;
        this.reward = reward;
        this.finishUrls = unmodifiableOrNull(finishUrls);
        this.notifyUrls = unmodifiableOrNull(notifyUrls);
        this.interstitial = interstitial;
        this.options = options;
        this.requestId = requestId;
        this.debugUrls = unmodifiableOrNull(debugUrls);
        this.adType = adType;
        this.extension = extension;
        this.testMode = testMode;
        this.skippable = skippable;
        this.autoPlay = autoPlay;
        this.closeUrls = unmodifiableOrNull(closeUrls);
        this.closable = closable;
    }

    /**
     * Returns null for null input and otherwise a read-only view of the same list, so add or set
     * on the result throws UnsupportedOperationException.
     */
    public static <T> List<T> unmodifiableOrNull(List<T> list) {
        if (list == null) {
            return null;
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * The && chain stops at the first false term, so a null metadata or a null playback object
     * yields false instead of throwing, and canPlay() decides only when both are present.
     */
    public final boolean isPlayable() {
        return (this.metadata != null) && (this.metadata.getPlayback() != null)
                && (this.metadata.getPlayback().canPlay());
    }
}
