package fix.std.appl;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContext;

@RunWith(RobolectricTestRunner.class)
public class AppVersionTest {
    static FXAapplication.AppVersion version(String text) {
        AppContext.init(RuntimeEnvironment.getApplication(), "test", null);
        return new FXAapplication.AppVersion(new Date(0), text);
    }

    @Test
    public void segmentsPastTheEndOrNotNumbersCountAsZero() {
        FXAapplication.AppVersion v = version("2.7.13");
        assertEquals(2, v.major);
        assertEquals(7, v.minor);
        assertEquals("2.7.13", v.toString());
        assertEquals("3.0", version("3").getMajorMinor());
        assertEquals("2.0", version("2.x.5").getMajorMinor());
    }
}
