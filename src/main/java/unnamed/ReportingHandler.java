/*
 * Runs messages on the given looper and reports failures. dispatchMessage hands any throwable to
 * ConfigManager with the reporter's context and then rethrows it. handleMessage reports exceptions
 * under a fixed label and swallows them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

@KeepClass
public final class ReportingHandler extends Handler {
    public ReportingHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        try {
            super.dispatchMessage(message);
        } catch (Throwable th) {
            AdsCore.ensureInitialized();
            ConfigManager.handleThrowable(AdsCore.getReporter().getContext(), th);
            throw th;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdsCore.getReporter().reportException(e, "AdMobHandler.handleMessage");
        }
    }
}
