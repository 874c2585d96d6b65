package unnamed;

import static org.junit.Assert.*;

import android.database.Cursor;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.solravik.floq.system.tst.NCQAtstCtrlPrep;

/** The speed test against the stub server, through TestController as the test screen runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SpeedTestJobTest {
    @After
    public void tearDown() {
        JobEnv.stop();
    }

    @Test
    public void configWarmupPingDownloadUploadStored() throws Exception {
        JobEnv.cell(4711, 123456);
        JobEnv.start(true);
        TestController tc = TestController.getInstanceStatic();
        JobEnv.Outcome outcome = new JobEnv.Outcome();
        tc.addPhaseListener(outcome);
        tc.start2(PlaceType.indoor);
        outcome.await();
        assertNull(String.valueOf(outcome.error), outcome.error);
        TransactionState tx = outcome.result;
        assertNotNull(tx);

        // config and warm-up: values from the config reply, preload counted
        NCQAtstCtrlPrep prep = TestController.getCtrlPrepStatic();
        String base = "http://127.0.0.1:" + JobEnv.port;
        assertEquals(base + "/upload.php", prep.getUploadUrl());
        assertEquals(base + "/msg.html", prep.getMsgUrl());
        assertEquals("127.0.0.1", prep.getIp());
        assertEquals(base + "/get/1kb.bin", prep.getConfig().mInitPreUrl.value);
        assertTrue(prep.getConfig().mTstSzDL.value > 0);
        assertEquals(1, prep.getConfig().mTstCount.value);

        // ping ran five times, download and upload moved real bytes
        SessionTrackerBase.SessionResultTracker ping = (SessionTrackerBase.SessionResultTracker) tx.getResult(MeasurementKind.ping);
        assertEquals(5, ping.results.size());
        assertEquals(NetworkTest.Status.success, ping.results.get(0).status);
        SpeedTestResult dl = tx.getResult(MeasurementKind.download), ul = tx.getResult(MeasurementKind.upload);
        assertNull(dl.error);
        assertNull(ul.error);
        assertTrue(dl.toString(), dl.getDownloadRate() > 0);
        assertTrue(ul.toString(), ul.getUploadRate() > 0);
        assertTrue(JobEnv.server.received.get() > 0);

        // the t_test row with the rates, the t_netw rows of the test
        Cursor c = AppDatabase.getInstance().getDatabase().rawQuery("select dl, ul, place from t_test where time=?",
            new String[]{Long.toString(tx.getTimestamp())});
        assertTrue(c.moveToFirst());
        assertEquals(dl.getDownloadRate(), c.getFloat(0), dl.getDownloadRate() * 1e-6);
        assertEquals(ul.getDownloadRate(), c.getFloat(1), ul.getDownloadRate() * 1e-6);
        assertEquals(PlaceType.indoor.ordinal(), c.getInt(2));
        c.close();
        c = AppDatabase.getInstance().getDatabase().rawQuery("select lac, cid from t_netw where test_time=?",
            new String[]{Long.toString(tx.getTimestamp())});
        assertTrue(c.moveToFirst());
        assertEquals("lac", 4711, c.getInt(0));
        assertEquals("cid (its low 16 bits)", 123456 & 0xFFFF, c.getInt(1));
        c.close();

        // the report file reaches the data upload
        final File report = new File(JobEnv.uploads, FloqController.getUuid() + "_" + tc.getStartTime() + ".json");
        assertTrue(JobEnv.eventually(() -> report.exists()));
        assertTrue(CommonUtils.readTextFile(report.getPath()).contains("\"HTTP_DL\""));
    }
}
