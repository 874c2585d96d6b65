/*
 * Base class for a scheduled background rendering task. run holds stateLock, calls the subclass's
 * runRendering with the current elapsed-realtime clock, then builds a response with buildResult
 * and posts it to the ConfigManager handler. When runRendering throws a CodedException, the error
 * code is passed to buildResult in place of the attempt number. The stored AdConfig is also
 * replaced by one that carries that code, and a PrefetchRunnable is posted before the response.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import javax.annotation.concurrent.GuardedBy;

@AdsComponent
public abstract class AdRendererTask extends ScheduledTask {
    public final AdRequestContext config;
    @GuardedBy("mLock")
    public AdConfig result;
    public final Context context;
    public final Object stateLock;
    public final Object callbackLock;
    public final ResultCallback listener;

    public abstract void runRendering(long startTime) throws CodedException;
    public abstract AdResponse buildResult(int linkStatus);

    public AdRendererTask(Context context, AdRequestContext config, ResultCallback listener) {
        super(true);
        stateLock = new Object();
        callbackLock = new Object();
        this.context = context;
        this.config = config;
        // Starts as the request's ad slot; run replaces it only when rendering fails.
        this.result = config.adSlot;
        this.listener = listener;
    }

    @Override
    public void onStop() {
    }

    @Override
    public final void run() {
        synchronized (stateLock) {
            AdsLog2.debug("AdRendererBackgroundTask started.");
            int linkStatus = config.attempt;
            try {
                runRendering(SystemClock.elapsedRealtime());
            } catch (CodedException exc) {
                final int errorCode = exc.getCode();
                // The error code replaces the status passed on to the result.
                linkStatus = errorCode;
                final String errorMsg = exc.getMessage();

                // Codes 3 and -1 are logged at info level; every other code is logged as a
                // warning.
                if (errorCode == 3 || errorCode == -1) {
                    AdsLog2.info(errorMsg);
                } else {
                    AdsLog2.warning(errorMsg);
                }
                // An existing slot keeps its retainedValue in the new AdConfig; a null slot gets
                // an AdConfig holding only the error code.
                AdConfig adSlot = this.result;
                if (adSlot != null) {
                    this.result = new AdConfig(errorCode, this.result.retainedValue);
                } else {
                    this.result = new AdConfig(errorCode);
                }
                ConfigManager.handler.post(new PrefetchRunnable(this));
            }
            final AdResponse responseTask = buildResult(linkStatus);
            ConfigManager.handler.post(new SyncRunnable(this, responseTask));
        }
    }

}
