package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.RatingBar;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import de.solravik.floq.NCQAfqActivity;
import de.solravik.floq.HomeScreenJob;
import de.solravik.floq.StartApp;
import de.solravik.floq.ui.R;

/** The home screen's rating tab: its cell and Wi-Fi forms, filled in and submitted, reach the data upload. */
public class RatingJobTest extends HomeScreenJob {
    static {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // as on a device
    }

    @Test
    public void cellAndWifiRatingsSubmitted() throws Exception {
        NCQAfqActivity home = StartApp.home();
        assertTrue(JobEnv.eventually(() -> TestController.getCtrlPrepStatic().hasUploadUrl()));
        home.getHelper().tabs.getChildAt(4).performClick();
        StartApp.idle();
        ProfileFormHost tab = (ProfileFormHost) home.getHelper().getCurrentPage();
        View v = tab.getView();
        ((RatingBar) v.findViewById(R.id.ncqa_rate_cell_mRbarNetw)).setRating(4);
        ((RatingBar) v.findViewById(R.id.ncqa_rate_cell_mRbarPrice)).setRating(2);
        View submit = v.findViewById(R.id.ncqa_rate_cell_mBtnReady);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(uploaded("\"RATING_CELL\""));

        tab.showTab(new WifiRateForm(), false);
        StartApp.idle();
        v = tab.getView();
        ((RatingBar) v.findViewById(R.id.ncqa_rate_wifi_mRbarData)).setRating(5);
        submit = v.findViewById(R.id.ncqa_rate_wifi_mBtnReady);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(uploaded("\"RATING_WIFI\""));

        // the user picks the Wi-Fi form from the menu and at once another tab: the form's delayed
        // menu refresh finds its page gone
        tab.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(2));
        home.getHelper().tabs.getChildAt(0).performClick();
        StartApp.idle();
        assertTrue(home.getHelper().getCurrentPage() instanceof SpeedTestFragment);
    }

    /** An uploaded record holds this text. */
    static boolean uploaded(String text) throws InterruptedException {
        return JobEnv.eventually(() -> {
            File[] files = StartApp.server.dir.listFiles();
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
