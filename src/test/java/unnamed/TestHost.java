package unnamed;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The tab screens' job tests' clock: spinners fire on a real change only and a frame comes every 16 ms, as on a device. */
public class TestHost {
    static {
        // spinners fire their listener on a real change only, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // a frame every 16 ms of the test's clock: screens that lay out again on every frame settle in settle()
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Lets the main thread run for 100 ms of the test's clock (a few frames and posted tasks). */
    public static void settle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
