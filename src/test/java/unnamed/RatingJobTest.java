package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.RatingBar;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import de.solravik.floq.ui.R;

/** J9: the rating tab's cell and Wi-Fi forms, filled in and submitted, reach the data upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RatingJobTest {
    @After
    public void tearDown() {
        JobEnv.stop();
    }

    @Test
    public void cellAndWifiRatingsSubmitted() throws Exception {
        JobEnv.start(true);
        assertTrue(JobEnv.eventually(() -> TestController.getCtrlPrepStatic().hasUploadUrl()));
        ProfileFormHost tab = TestHost.show(new ProfileFormHost());
        View v = tab.getView();
        ((RatingBar) v.findViewById(R.id.ncqa_rate_cell_mRbarNetw)).setRating(4);
        ((RatingBar) v.findViewById(R.id.ncqa_rate_cell_mRbarPrice)).setRating(2);
        View submit = v.findViewById(R.id.ncqa_rate_cell_mBtnReady);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(uploaded("\"RATING_CELL\""));

        tab.showTab(new WifiRateForm(), false);
        TestHost.settle();
        v = tab.getView();
        ((RatingBar) v.findViewById(R.id.ncqa_rate_wifi_mRbarData)).setRating(5);
        submit = v.findViewById(R.id.ncqa_rate_wifi_mBtnReady);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(uploaded("\"RATING_WIFI\""));
    }

    /** An uploaded record holds this text. */
    static boolean uploaded(String text) throws InterruptedException {
        return JobEnv.eventually(() -> {
            File[] files = JobEnv.uploads.listFiles();
            if (files != null) for (File f : files) {
                try {
                    if (CommonUtils.readTextFile(f.getPath()).contains(text)) return true;
                } catch (Exception e) {
                    // still being written
                }
            }
            return false;
        });
    }
}
