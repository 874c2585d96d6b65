package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;


import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.solravik.floq.NCQAfqActivity;
import de.solravik.floq.HomeScreenJob;
import de.solravik.floq.StartApp;
import de.solravik.floq.ui.NCQAuiActSettings;
import de.solravik.floq.ui.R;

/** The speed test started on the home screen's Measure tab, its result shown, then the rating page rated. */
public class MeasureJobTest extends HomeScreenJob {
    @Test
    public void speedTestResultShownAndRated() throws Exception {
        NCQAfqActivity home = StartApp.home();
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        SpeedTestFragment tab = (SpeedTestFragment) home.getHelper().getCurrentPage();
        android.app.Dialog shown = ShadowDialog.getLatestDialog(); // the start's hints
        // offline: the data-use warning, then the two connection hints; backing out of both leaves the start working
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tab.getCurrentTab().getView().findViewById(R.id.ncqa_test_mBtnStart).performClick();
        AlertDialog offline = next(shown);
        offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(offline).cancel(); // the cell type hint on top
        MessageDialogs.currentDialog.dialog.cancel(); // the data-disabled hint under it
        assertTrue("the checks ended", JobEnv.eventually(() -> { TestHost.settle(); return !((SpeedTestFragment3) tab.getCurrentTab()).taskQueue.isBusy(); }));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shown = ShadowDialog.getLatestDialog();
        tab.getCurrentTab().getView().findViewById(R.id.ncqa_test_mBtnStart).performClick();
        // the checks run one after another (data use, connection, location), then ask where the test is taken
        AlertDialog warning = next(shown); // the data-use warning: yes
        assertNotSame("the start asks again", shown, warning);
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ListView places = next(warning).getListView();
        places.performItemClick(null, 1, 1);

        // the test runs against the stub server; the rating page follows with the result
        for (int i = 0; i < 900 && !(tab.getCurrentTab() instanceof SpeedTestRateFragment); i++) {
            Thread.sleep(100);
            TestHost.settle();
        }
        SpeedTestRateFragment rate = (SpeedTestRateFragment) (Object) tab.getCurrentTab();
        assertNotNull("rating page shown", rate);
        TestResultTable.SpeedTestResult result = TestResultTable.getLastResult();
        assertTrue(result.getDownload() > 0);
        assertEquals(PlaceType.getAll().get(1), result.getPlace());
        assertEquals(rate.downloadFormatter.format(result.getDownload()),
                ((TextView) rate.getView().findViewById(R.id.ncqa_test_rate_value_mTxtDL)).getText().toString());

        // rated, then the tab is left: the rating is recorded and uploaded
        ((RatingBar) rate.getView().findViewById(R.id.ncqa_test_rate_mRbarRate)).setRating(4);
        assertTrue(tab.canLeave());
        assertTrue(RatingJobTest.uploaded("\"RATING\":4"));

        // a second test from the rating page: the test page takes over, then the rating page shows the newest result
        long first = rate.testId;
        rate.getView().findViewById(R.id.ncqa_test_rate_mBtnTest).performClick();
        for (int i = 0; i < 900 && (TestResultTable.getResultCount() < 2 || tab.getCurrentTab() != rate); i++) {
            Thread.sleep(100);
            TestHost.settle();
        }
        assertSame(rate, tab.getCurrentTab());
        assertNotEquals(first, rate.testId);
        assertEquals(TestResultTable.findLatest().getId(), rate.testId);

        // the speedometer design chosen in the settings: the next test from the rating page runs on its page
        while (shadowOf(home).getNextStartedActivity() != null) ; // the start's own requests
        StartApp.drawer(home, R.string.NCQA_HOME_MENU_SETTINGS);
        ActivityController<NCQAuiActSettings> settings = Robolectric.buildActivity(NCQAuiActSettings.class, shadowOf(home).getNextStartedActivity()).setup();
        StartApp.tapSetting((ListView) settings.get().getPreferenceManager().getContentView(), home.getString(R.string.NCQA_SETTINGS_PARAM_DESIGN));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // speedometer
        ShadowDialog.getLatestDialog().dismiss(); // the list's own dismiss is posted to its window
        StartApp.idle();
        settings.pause().stop().destroy();
        rate.getView().findViewById(R.id.ncqa_test_rate_mBtnTest).performClick();
        TestHost.settle();
        assertTrue(tab.getCurrentTab() instanceof SpeedTestFragment2);
        for (int i = 0; i < 900 && (TestResultTable.getResultCount() < 3 || tab.getCurrentTab() != rate); i++) {
            Thread.sleep(100);
            TestHost.settle();
        }
        assertEquals(3, TestResultTable.getResultCount());
    }

    /** Waits until a dialog other than this one shows, and returns it. */
    static AlertDialog next(android.app.Dialog shown) throws InterruptedException {
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == shown; i++) {
            Thread.sleep(50);
            TestHost.settle();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
