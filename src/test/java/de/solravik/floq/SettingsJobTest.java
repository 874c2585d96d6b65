package de.solravik.floq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import de.solravik.floq.system.tst.NCQAtstCtrlPrep;
import de.solravik.floq.ui.NCQAuiActSettings;
import de.solravik.floq.ui.R;
import fix.std.ui.pref.FXAuiPrefActivitySimple;
import unnamed.FloqController;
import unnamed.TestController;

/** The settings screen from the drawer and the test settings screen; a switched setting is kept after each closes. */
public class SettingsJobTest extends HomeScreenJob {
    @Test
    public void changeKept() throws Exception {
        NCQAfqActivity home = StartApp.home();
        assertTrue(FloqController.getSettings()._mFlgDlgTraffic.value);
        StartApp.drawer(home, R.string.NCQA_HOME_MENU_SETTINGS);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NCQAuiActSettings.class.getName(), intent.getComponent().getClassName());
        ActivityController<NCQAuiActSettings> controller = Robolectric.buildActivity(NCQAuiActSettings.class, intent).setup();
        ListView list = (ListView) controller.get().getPreferenceManager().getContentView();
        StartApp.tapSetting(list, home.getString(R.string.NCQA_SETTINGS_PARAM_SHOW_TRAF_WARN));
        assertFalse(FloqController.getSettings()._mFlgDlgTraffic.value);
        controller.pause().stop().destroy();
        de.solravik.floq.NCQAprmSettings stored = new de.solravik.floq.NCQAprmSettings();
        stored.cnfRead();
        assertFalse(stored._mFlgDlgTraffic.value);

        home.showTestSettings(); // its drawer entry shows in test mode or on an emulator
        Intent tests = shadowOf(home).getNextStartedActivity();
        assertEquals(FXAuiPrefActivitySimple.class.getName(), tests.getComponent().getClassName());
        ActivityController<FXAuiPrefActivitySimple> testSettings = Robolectric.buildActivity(FXAuiPrefActivitySimple.class, tests).setup();
        assertEquals(home.getString(R.string.NCQA_HOME_MENU_NCQA_SETTINGS), testSettings.get().getTitle().toString());
        ListView groups = (ListView) testSettings.get().getPreferenceManager().getContentView();
        assertTrue(groups.getAdapter().getCount() > 4); // preparation, the tests, the application
        StartApp.tapSetting(groups, home.getString(R.string.NCQA_TEST_CTRL_LOADCNF));
        assertFalse(TestController.getCtrlPrepStatic().getConfig().mFlgConf.value);
        android.os.Bundle saved = new android.os.Bundle();
        testSettings.pause().saveInstanceState(saved).stop().destroy();
        assertFalse(new NCQAtstCtrlPrep.Config().mFlgConf.value);

        // the process dies while the test settings are in the background; the system recreates them
        FXAuiPrefActivitySimple.pending = null;
        ActivityController<FXAuiPrefActivitySimple> recreated = Robolectric.buildActivity(FXAuiPrefActivitySimple.class, tests).create(saved);
        assertTrue(recreated.get().isFinishing());
        recreated.destroy();
    }
}
