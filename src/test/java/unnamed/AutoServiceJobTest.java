package unnamed;

import static org.junit.Assert.*;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.solravik.floq.system.srv.auto.NCQAsrvAutoCtrl;
import de.solravik.floq.system.srv.auto.NCQAsrvAutoRunner;

import static org.robolectric.Shadows.shadowOf;

/** The automatic test schedules its alarm; the runner runs and counts a test, but not below the battery limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AutoServiceJobTest {
    @After
    public void tearDown() {
        NCQAsrvAutoCtrl.getInstance().setActive(false);
        JobEnv.stop();
    }

    @Test
    public void alarmRunnerAndBatteryLimit() throws Exception {
        JobEnv.prefs("NCQAsrvAutoCtrl$enTrlKEY").putString("TIMEL", "0").commit(); // no lead time
        JobEnv.start(true);
        NCQAsrvAutoCtrl ctrl = NCQAsrvAutoCtrl.getInstance();
        ctrl.setActive(true);
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        assertEquals(TestInterval.M10.value, shadowOf(am).getScheduledAlarms().get(0).getIntervalMs());

        JobEnv.battery(5);
        Robolectric.buildService(NCQAsrvAutoRunner.class).create().startCommand(0, 1);
        Thread.sleep(500);
        assertFalse(TestController.getInstanceStatic().isRunning());
        assertEquals(0, TestResultTable.count());

        JobEnv.battery(60);
        JobEnv.Outcome outcome = new JobEnv.Outcome();
        TestController.getInstanceStatic().addPhaseListener(outcome);
        Robolectric.buildService(NCQAsrvAutoRunner.class).create().startCommand(0, 2);
        outcome.await();
        assertNotNull(outcome.result);
        assertEquals(1, TestResultTable.count());
        assertEquals(2, ctrl.getTestNumber());
        assertEquals(1, TestController.getCtrlPrepStatic().getConfig().mTstCount.value);
    }
}
