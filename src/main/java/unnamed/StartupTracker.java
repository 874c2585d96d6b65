/*
 * Sends app events through a shared event sink and offers a process-wide random number source. The
 * constructor queues a TrackerInitTask on the app's executor; sendEvent waits on the static latch
 * before reading enabled and eventSink.
 */
package unnamed;

import android.os.Build;
import android.os.ConditionVariable;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class StartupTracker {

    public static final ConditionVariable initLatch = new ConditionVariable();
    public static volatile ClearcutClient eventSink = null;
    public static volatile Random sharedRandom = null;

    public ServiceClient app;
    public volatile Boolean enabled;

    public StartupTracker(ServiceClient app) {
        this.app = app;
        app.getExecutor().execute(new TrackerInitTask(this));
    }

    public static ServiceClient getApp(StartupTracker tracker) {
        return tracker.app;
    }

    public final void sendEvent(int i, int event, long now) {
        try {
            // Blocks the caller until the latch is opened; if it never opens, this call never
            // returns.
            initLatch.block();
            // A null enabled throws on unboxing and, like any other failure here, is caught so no
            // event is sent.
            if (this.enabled) {
                if (eventSink == null) {
                    return;
                }

                final AppEventProto info = new AppEventProto();
                info.packageName = this.app.context.getPackageName();
                info.timestamp = now;

                LogEventBuilder builder = eventSink.newEvent(ProtoMessages.toByteArray(info));
                builder.withEventCode(event);
                builder.withExperimentId(i);
                builder.send();
            }
        } catch (Exception e) {
            // Failures are ignored.
        }
    }

    public static Random getSharedRandom() {
        // Double-checked locking: the volatile field lets callers skip the lock once the Random
        // exists.
        if (sharedRandom == null) {
            synchronized (StartupTracker.class) {
                if (sharedRandom == null) {
                    sharedRandom = new Random();
                }
            }
        }
        return sharedRandom;
    }

    public static int nextRandomInt() {
        try {
            // From API 21 the per-thread generator avoids contention; earlier versions, or a
            // runtime failure, fall back to the shared Random.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ThreadLocalRandom.current().nextInt() : getSharedRandom().nextInt();
        } catch (RuntimeException e) {
            return getSharedRandom().nextInt();
        }
    }

    public static ConditionVariable getInitLatch() {
        return initLatch;
    }
}
