package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The stub server and the app's URL settings pointing at it, for the job tests. */
public final class JobEnv {
    public static StubServer server;
    public static int port;
    public static File uploads;

    /** Starts the stub server, points the app's URL settings at it, then starts the app core. */
    public static void start(boolean configServerUp) throws Exception {
        uploads = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stub");
        server = new StubServer(uploads);
        port = server.start(0);
        String base = "http://127.0.0.1:" + (configServerUp ? port : 1);
        prefs("NCQAtstCtrlPrep$enTrlKEY").putString("URL_CNFR0x19", base + "/getcfg/configV02.php")
            .putString("URL_PROV", "http://127.0.0.1:" + port + "/operators?num=").commit();
        prefs("NCQAtestRateDL$enTrlKEY").putString("URL", "http://127.0.0.1:" + port + "/get/1gb1.xwd").commit();
        prefs("NCQAtestRateUL$enTrlKEY").putString("URL", "http://127.0.0.1:" + port + "/upload").commit();
        FloqController.init("floq");
    }

    public static android.content.SharedPreferences.Editor prefs(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Cnf_" + key, Context.MODE_PRIVATE).edit();
    }

    /** The battery state the system reports (sticky broadcast). */
    public static void battery(int percent) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
    }

    /** Location allowed, the phone in this area on this cell. */
    public static void cell(int lac, int cid) {
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(lac, cid);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setCellLocation(cell);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void stop() {
        if (server != null) server.stop();
    }

    /** Waits for the phase listener's outcome of the running speed test. */
    public static final class Outcome implements TestController.PhaseListener {
        public final CountDownLatch done = new CountDownLatch(1);
        public volatile TransactionState result;
        public volatile Throwable error;

        public Outcome await() throws InterruptedException {
            assertTrue("speed test ended", done.await(90, TimeUnit.SECONDS));
            return this;
        }

        @Override public void onStart() {}

        @Override public void onResult(TransactionState state, DataHolder holder) { result = state; done.countDown(); }

        @Override public void onTestStarted(MeasurementKind kind) {}

        @Override public void onTestFinished(MeasurementKind kind) {}

        @Override public void onError(Throwable e) { error = e; done.countDown(); }

        @Override public void onProgress(MeasurementKind kind) {}
    }

    /** Polls until the condition holds (at most 30 s). */
    public static boolean eventually(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }
}
