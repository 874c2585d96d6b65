package unnamed;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Data upload: a saved record goes to the upload URL of the config reply and leaves the queue (kept in bak/ in test mode). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DataUploadJobTest {
    @After
    public void tearDown() {
        JobEnv.stop();
    }

    @Test
    public void recordReachesServerAndLeavesQueue() throws Exception {
        AppContext.testMode = true; // backups on
        JobEnv.start(true);
        assertTrue(JobEnv.eventually(() -> TestController.getCtrlPrepStatic().hasUploadUrl()));
        DataUploadController duc = DataUploadController.getInstance();
        ReportBuilder record = duc.newRecord(PlaceType.car, true);
        File file = new File(AppContext.getStorageDir(), ((JsonReportBuilder) record).timestamp + ".json");
        assertTrue(duc.saveRecord(record));
        File kept = new File(JobEnv.uploads, FloqController.getUuid() + "_" + file.getName());
        assertTrue(JobEnv.eventually(() -> kept.exists() && duc.pendingFiles.isEmpty() && !file.exists()));
        assertTrue(CommonUtils.readTextFile(kept.getPath()).contains("\"PLACE\":" + PlaceType.car.ordinal()));
        assertTrue(new File(DataUploadController.bakDir, file.getName()).exists());
    }
}
