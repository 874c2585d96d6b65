package unnamed;

import java.util.Date;

import de.solravik.floq.ui.NCQAuiActExtSrvAuto;
import fix.std.appl.FXAapplication;

/** The app as the job tests start it: framework config, then FloqController (after the test's settings). */
public class TestApp extends FXAapplication<FXAapplication.Config> {
    public TestApp() {
        super(NCQAuiActExtSrvAuto.class, "floq", 1, new Date());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initConfig(new FXAapplication.Config());
    }
}
