package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fix.std.appl.FXAapplication;

@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest {
    File log;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication(), "test", null);
        log = new File(AppContext.getStorageDir(), "test-log.txt");
        log.delete();
    }

    @After
    public void tearDown() {
        FileLogger.shutdown();
    }

    FXAapplication.Config switchLog(boolean on) {
        FXAapplication<? extends FXAapplication.Config> app = FXAapplication.getInstance();
        FXAapplication.Config config = app.getConfig();
        config.mLogFile.setFile(log);
        config.mLogFileFlush.value = true;
        config.mLogFileFlag.value = on;
        app.applyLogSettings();
        return config;
    }

    @Test
    public void writesOneLinePerRecordWhenSwitchedOn() throws Exception {
        switchLog(true);
        Logger2.infoFormatted("Net", "ping %d ms", 42);
        Logger2.error("Db", "  closed  ");

        List<String> lines = Files.readAllLines(log.toPath());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("\\d\\d\\.\\d\\d;\\d\\d:\\d\\d:\\d\\d\\.\\d{3};INFO;Net;ping 42 ms"));
        assertTrue(lines.get(1), lines.get(1).endsWith(";ERROR;Db;closed"));
    }

    @Test
    public void writesNothingWhenSwitchedOff() {
        switchLog(false);
        Logger2.info("Net", "unseen");
        assertFalse(log.exists() && log.length() > 0);
    }
}
