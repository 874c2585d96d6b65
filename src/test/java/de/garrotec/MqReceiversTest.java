package de.garrotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.solravik.floq.mq.MQservice;
import unnamed.ServiceLauncher;
import unnamed.TrackingController;

/** The manifest receivers: boot restarts the service only when enabled; phone state marks a call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = unnamed.TestApp.class)
public class MqReceiversTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    void broadcast(Application app, Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootRestartsOnlyWhenEnabled() throws Exception {
        Application app = MqTestSupport.setUp(tmp.newFolder());
        broadcast(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());

        ServiceLauncher.getControl().active.setValue(true);
        ServiceLauncher.getControl().saveParams();
        ServiceLauncher.control = null;
        broadcast(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(MQservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void phoneStateMarksCallActive() throws Exception {
        Application app = MqTestSupport.setUp(tmp.newFolder());
        TrackingController controller = TrackingController.start(app);
        long before = System.currentTimeMillis();
        broadcast(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        assertTrue(controller.cellMonitor.callUntil >= before + 30 * 60000L);
        assertTrue(controller.lastSamples.containsKey(unnamed.TriggerType.CALL_HOOK));

        broadcast(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertEquals(0L, controller.cellMonitor.callUntil);
    }
}
