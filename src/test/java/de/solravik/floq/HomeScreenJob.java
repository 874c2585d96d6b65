package de.solravik.floq;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** The job tests at the app's own addresses (most start from the home screen): StartApp's stub server runs around each class. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class HomeScreenJob {
    @BeforeClass
    public static void serve() throws Exception {
        StartApp.serve();
    }

    @AfterClass
    public static void stop() {
        StartApp.stop();
    }
}
