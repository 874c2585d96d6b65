package de.solravik.floq.system.srv.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.TestApp;

/** A boot broadcast starts the tracking service again only when tracking is enabled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class NCQAsrvTrackStarterTest {
    @Test
    public void bootStartsTheServiceWhenEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        NCQAsrvTrackCtrl.getInstance()._config.mFlgAct.setValue(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        NCQAsrvTrackCtrl.getInstance()._config.mFlgAct.setValue(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NCQAsrvTrackRunner.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
