package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Hosts one screen of the app, as the home activity's tab area does (the start is another slice's). */
public class TestHost extends BasePreferenceActivity {
    static {
        // spinners fire their listener on a real change only, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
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
        ShadowLooper.idleMainLooper();
        return fragment;
    }
}
