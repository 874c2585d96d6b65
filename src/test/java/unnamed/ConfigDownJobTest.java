package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** With the config server down the speed test ends in its error state, without a result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ConfigDownJobTest {
    @After
    public void tearDown() {
        JobEnv.stop();
    }

    @Test
    public void configServerDownEndsInError() throws Exception {
        JobEnv.start(false);
        TestController tc = TestController.getInstanceStatic();
        JobEnv.Outcome outcome = new JobEnv.Outcome();
        tc.addPhaseListener(outcome);
        tc.start2(PlaceType.outdoor);
        outcome.await();
        assertNotNull(outcome.error);
        assertNull(outcome.result);
        assertEquals(0, JobEnv.server.received.get());
        assertTrue(JobEnv.eventually(() -> !tc.isRunning()));
        // the failed test is stored, without rates
        assertEquals(1, TestResultTable.count());
        assertEquals(PlaceType.outdoor, TestResultTable.findLatest().getPlace());
        assertEquals(0f, TestResultTable.findLatest().getDownload(), 0f);
    }
}
