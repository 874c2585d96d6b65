package de.solravik.floq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.solravik.floq.system.srv.auto.NCQAsrvAutoCtrl;
import de.solravik.floq.system.srv.track.NCQAsrvTrackCtrl;
import de.solravik.floq.system.srv.track.NCQAsrvTrackRunner;
import de.solravik.floq.ui.NCQAuiActExtSrvAuto;
import de.solravik.floq.ui.NCQAuiActExtSrvTrack;
import de.solravik.floq.ui.R;
import unnamed.AppContext;
import unnamed.MiscMapFragment;
import unnamed.SettingsFragmentBase;

/** The tracking service screen (drawer, test mode), the hidden automatic tests entry, the hidden Links tab. */
public class HiddenScreensJobTest extends HomeScreenJob {
    @After
    public void off() {
        NCQAsrvTrackCtrl.getInstance().setActive(false);
        NCQAsrvAutoCtrl.getInstance().setActive(false);
        AppContext.testMode = false;
    }

    /** Switches the screen's first on/off setting, then leaves the screen with back. */
    static void switchOnAndLeave(SettingsFragmentBase screen) {
        ListView list = (ListView) screen.getPreferenceManager().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof TwoStatePreference) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                assertTrue(((TwoStatePreference) list.getAdapter().getItem(i)).isChecked());
                screen.onBackPressed();
                return;
            }
        throw new AssertionError("no switch");
    }

    @Test
    public void trackingAutoLinks() throws Exception { // one start a run: the app's start-up is once a process
        AppContext.testMode = true;
        NCQAfqActivity home = StartApp.home();

        // the tracking service, a drawer entry in test mode
        StartApp.drawer(home, R.string.NCQA_HOME_MENU_SRV_TRACK);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NCQAuiActExtSrvTrack.class.getName(), intent.getComponent().getClassName());
        NCQAuiActExtSrvTrack screen = Robolectric.buildActivity(NCQAuiActExtSrvTrack.class, intent).setup().get();
        assertEquals(home.getString(R.string.NCQA_EXT_TRACK_TITLE), screen.getTitle().toString());
        switchOnAndLeave(screen);
        assertTrue(NCQAsrvTrackCtrl.getInstance().isEnabled());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NCQAsrvTrackRunner.class.getName(), service.getComponent().getClassName());
        assertEquals(NCQAfqActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the automatic tests
        NCQAuiActExtSrvAuto.launch(); // its drawer entry is hidden
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NCQAuiActExtSrvAuto.class.getName(), intent.getComponent().getClassName());
        switchOnAndLeave(Robolectric.buildActivity(NCQAuiActExtSrvAuto.class, intent).setup().get());
        AlarmManager am = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());

        // the Links tab
        home.getHelper().showPage(new MiscMapFragment()); // the tab is hidden
        StartApp.idle();
        assertTrue(StartApp.texts(home.getWindow().getDecorView()).contains(home.getString(R.string.NCQA_TAB_MAP_SNET_DESCR_TWEET)));
        home.findViewById(R.id.ncqa_tab_map_mBtnMap).performClick();
        assertEquals(home.getString(R.string.NCQA_TAB_MAP_LINK_FLOQ_MAP), shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.ncqa_tab_map_mBtnTwitter).performClick(); // no Twitter app: the web page
        assertEquals("https://twitter.com/account/redirect_by_id/1000000000", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
