/*
 * Fetches a native ad by running a query task on a thread pool and waiting a bounded time for its
 * result. It then posts either that response or an error response through
 * ConfigManager.mainHandler to the listener. The pending future is shared between run and cancel
 * through futureLock.
 */
package unnamed;

import androidx.annotation.Keep;

import android.content.Context;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Keep
public final class NativeAdFetcher extends ScheduledTask {
    public final AdConfig adSettings;
    public final Object futureLock = new Object();
    public Future<AdResponse> pendingFuture;
    public final ResultCallback listener;
    public final QueryConfig nativeAdBuilder;
    public final AdRequestContext requestInfo;

    public NativeAdFetcher(Context context, NativeAdRequest nativeAdRequest, AdRequestContext adRequestContext, AdContext adContext, ResultCallback resultCallback, AdSettings adSettings) {
        this(adRequestContext, resultCallback, new QueryConfig(context, nativeAdRequest, new VolleyRequester(context), adContext, adRequestContext, adSettings));
    }

    public NativeAdFetcher(AdRequestContext adRequestContext, ResultCallback resultCallback, QueryConfig queryConfig) {
        this.requestInfo = adRequestContext;
        this.adSettings = adRequestContext.adSlot;
        this.listener = resultCallback;
        this.nativeAdBuilder = queryConfig;
    }

    /**
     * Static accessor the posted Runnable uses to reach the listener.
     */
    public static ResultCallback getListener(NativeAdFetcher fetcher) {
        return fetcher.listener;
    }

    /**
     * Interrupts the query if run has already submitted it. Before that, no future exists and the
     * call has no effect.
     */
    @Override
    public final void cancel() {
        synchronized (this.futureLock) {
            if (this.pendingFuture != null) {
                this.pendingFuture.cancel(true);
            }
        }
    }

    @Override
    public final void run() {
        AdResponse adResponse = null;
        int i = 0;
        try {
            Future submit;
            // Submitting and storing under futureLock means cancel sees either no future or the
            // one that is actually running.
            synchronized (this.futureLock) {
                submit = ThreadPools.submit(this.nativeAdBuilder);
                this.pendingFuture = submit;
            }
            // Waits at most 60000 ms, that is 60 seconds. A null result leaves adResponse null
            // with code -2.
            adResponse = (AdResponse) submit.get(60000L, TimeUnit.MILLISECONDS);
            i = -2;
        } catch (TimeoutException e) {
            AdsLog2.warning("Timed out waiting for native ad.");
            this.pendingFuture.cancel(true);
            i = 2;
        } catch (ExecutionException | InterruptedException | CancellationException e) {
        }
        // Without a fetched ad, an empty response carrying the error code is delivered.
        final AdResponse result = adResponse == null ? new AdResponse(this.requestInfo.request.adRequest, null, null, i, null, null, this.adSettings.orientation, this.adSettings.refreshInterval, this.requestInfo.request.queryData, false, null, null, null, null, null, this.adSettings.activeView, this.requestInfo.versionInfo, this.adSettings.nativeExpress, this.requestInfo.startTime, this.adSettings.customRendering, this.adSettings.contentUrlOptedOut, this.requestInfo.extras, null, null, null, null, this.requestInfo.adSlot.rewardedInfo, this.requestInfo.adSlot.rewardGranted, null, null, this.adSettings.safeBrowsing, this.requestInfo.response, this.requestInfo.adSlot.adapterResponses, false, this.requestInfo.adSlot.renderInBrowser, null, this.requestInfo.adSlot.trackingId, this.requestInfo.adSlot.responseInfo) : adResponse;
        // The listener is called on the handler's thread, not on the pool thread running this
        // method.
        ConfigManager.mainHandler.post(new Runnable() {
            public final void run() {
                NativeAdFetcher.getListener(NativeAdFetcher.this).onResult(result);
            }
        });
    }
}
