package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Hosts one screen of the app, as the home activity's tab area does (the start is another slice's). */
public class TestHost extends BasePreferenceActivity {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.custom);
        setContentView(content);
    }

    /** Starts the host and shows the fragment in it. */
    public static <F extends Fragment> F show(F fragment) {
        TestHost host = Robolectric.buildActivity(TestHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        settle();
        return fragment;
    }
}
