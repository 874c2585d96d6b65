/*
 * Runs one lookup on a thread: whatever fj.b returns for the stored context goes to the callback,
 * and any of four listed exceptions goes to the callback and is logged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AdIdInfoTask implements Runnable {
  public final AdIdCallback callback;
  public final Context context;

  public AdIdInfoTask(AdIdFactory adIdFactory, Context context, AdIdCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public final void run() {
    try {
      this.callback.set(fj.b(this.context));
    } catch (IOException | AdFakeException | AdRuntimeException | IllegalStateException e) {
      // The callback gets the failure before logging. Exception types outside the four caught ones
      // still propagate out of run.
      this.callback.setException(e);
      AdsLog2.errorWithCause("Exception while getting advertising Id info", e);
    }
  }
}
