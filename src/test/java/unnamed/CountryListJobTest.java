package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash's AdbPrepFetcher stores the country list the operator list server gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CountryListJobTest {
    @After
    public void tearDown() {
        JobEnv.stop();
    }

    @Test
    public void countriesStored() throws Exception {
        JobEnv.start(true);
        new AdbPrepFetcher().start4();
        assertTrue(JobEnv.eventually(() -> CountryStore.prefs().getAll().size() == 4));
        assertEquals("DE;Germany", CountryStore.prefs().getString("1", null));
        assertEquals("IT;Italy", CountryStore.prefs().getString("4", null));
        assertEquals(4, CountryStore.getRegionId()); // the next fetch asks only for newer ones
    }
}
