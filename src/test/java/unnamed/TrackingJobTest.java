package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.solravik.floq.system.srv.track.NCQAsrvTrackCtrl;
import de.solravik.floq.system.srv.track.NCQAsrvTrackRunner;

/** Tracking starts its runner, which records samples; a saved block goes to the data upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TrackingJobTest {
    @After
    public void tearDown() {
        NCQAsrvTrackCtrl.getInstance().setActive(false);
        JobEnv.stop();
    }

    @Test
    public void recordsAndSavesBlock() throws Exception {
        JobEnv.cell(1234, 5678);
        JobEnv.start(true);
        JobEnv.battery(60);
        NCQAsrvTrackCtrl ctrl = NCQAsrvTrackCtrl.getInstance();
        ctrl.setActive(true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NCQAsrvTrackRunner.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NCQAsrvTrackRunner.class, started).create().startCommand(0, 1);
        assertTrue(JobEnv.eventually(() -> !ctrl._locData.getNetworkSnapshots().isEmpty() && !ctrl._locData.getPositions().isEmpty()));
        assertTrue(TrackingState.tracking);

        assertTrue(JobEnv.eventually(() -> TestController.getCtrlPrepStatic().hasUploadUrl()));
        ctrl.saveAndUpload(true);
        assertTrue(ctrl._locData.getNetworkSnapshots().isEmpty());
        assertTrue(JobEnv.eventually(() -> {
            File[] kept = JobEnv.uploads.listFiles((d, n) -> n.endsWith(".json"));
            return kept != null && kept.length == 1 && DataUploadController.getInstance().pendingFiles.isEmpty();
        }));
        File kept = JobEnv.uploads.listFiles((d, n) -> n.endsWith(".json"))[0];
        assertTrue(CommonUtils.readTextFile(kept.getPath()).contains("\"LAC\":1234,\"CID\":5678"));
    }
}
