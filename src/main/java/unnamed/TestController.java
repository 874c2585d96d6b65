/*
 * Runs one measurement session at a time over the three NetworkTest objects built in the
 * constructor: NCQAtestTimePing, NCQAtestRateDL and NCQAtestRateUL, in that order. All three share
 * one DataHolder that collects positions and network and Wi-Fi snapshots. runTransaction steps
 * through init, prepare, start, execute, finish and result, either on a new thread from start2 or
 * on the thread that called startExternal. The thread field is the shared running flag: stop2
 * clears it and cancels and interrupts the run, while releaseOwnThread clears it only for its own
 * thread. Completed runs are written to an upload record and local tables, and listeners are
 * notified last-registered first.
 */
package unnamed;

import android.location.Location;
import android.os.PowerManager;

import java.util.Iterator;

import de.solravik.floq.system.tst.NCQAtestRateDL;
import de.solravik.floq.system.tst.NCQAtestRateUL;
import de.solravik.floq.system.tst.NCQAtestTimePing;
import de.solravik.floq.system.tst.NCQAtstCtrlPrep;

import fix.std.appl.FXAapplication;
import unnamed.Report.ReportLocation;
import unnamed.TelephonyMonitor.NetworkSnapshot;
import unnamed.WifiStateMonitor.WifiSnapshot;

public final class TestController {
    /**
     * This is created eagerly. Static initializers run in textual order, so INSTANCE is assigned
     * before the static block below starts its loader thread, and getInstance there is never null.
     */
    public static final TestController INSTANCE = new TestController();
    public final NCQAtstCtrlPrep ctrlPrep;
    /**
     * Registration and notification both synchronize on this array itself, not on the controller.
     */
    public final GrowableArray<ReadyListener> readyListeners;
    public final GrowableArray<PhaseListener> phaseListeners;
    public final DataHolder dataHolder;
    /**
     * getTest indexes this list by MeasurementKind ordinal, so the list order must match the enum
     * order.
     */
    public final ImmutableList<NetworkTest> tests;
    /**
     * A non-null value means a run is active, and isRunning reads exactly this. It is written by
     * start2, startExternal, stop2 and releaseOwnThread.
     */
    public Thread thread;
    public PlaceType mode;
    /**
     * This is set when results are stored, not when the run starts, so it holds the time the
     * record was written.
     */
    public long startTime;
    public boolean background;

    public static TestController getInstance() {
        return INSTANCE;
    }

    public static NCQAtstCtrlPrep getCtrlPrep(TestController controller) {
        return controller.ctrlPrep;
    }

    public TestController() {
        this.ctrlPrep = new NCQAtstCtrlPrep();
        // These subsystem initializations run before the listener arrays and tests exist, so none
        // of them may call back into this instance.
        Report.init();
        TelephonyMonitor.ensureTimer();
        WifiStateMonitor.startMonitoring();
        DataUploadController.preload();
        TestEnvironment.init();
        this.readyListeners = GrowableArray.create(ReadyListener.class);
        this.phaseListeners = GrowableArray.create(PhaseListener.class);
        this.dataHolder = new DataHolder();
        this.tests = ImmutableList.of(new NetworkTest[]{
                new NCQAtestTimePing(this.dataHolder),
                new NCQAtestRateDL(this.dataHolder),
                new NCQAtestRateUL(this.dataHolder)
        });
    }

    // Loads the test configuration in the background as soon as the class is initialized.
    static {
        // A thread named NCQAtstCtrl loads the configuration and then fires ready listeners. Any
        // failure is swallowed; it is shown as a toast only in test mode.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NCQAtstCtrlPrep ctrlPrep = TestController.getCtrlPrep(TestController.getInstance());
                            ctrlPrep.reload();
                            TestController.runPrepared(TestController.getInstance());
                        } catch (Throwable e) {
                            if (FloqController.isTestMode()) {
                                MessageDialogs.showLongToast(
                                        CommonUtils.describeThrowable(e)
                                );
                            }
                        }
                    }
                },
                "NCQAtstCtrl"
        ).start();
    }

    public static void initStatic() {
        TestEnvironment.init();
    }

    public static NCQAtstCtrlPrep getCtrlPrepStatic() {
        return getInstanceStatic().ctrlPrep;
    }

    public static TestController getInstanceStatic() {
        return INSTANCE;
    }

    /**
     * An existing run is stopped first. The calling thread is then recorded as the run's thread
     * without starting any work, so isRunning stays true until stop2, or until releaseOwnThread
     * runs on this same thread.
     */
    public void startExternal(PlaceType mode) {
        if (isRunning()) {
            stop2();
        }
        Logger2.infoFormatted("NCQAtstCtrl", "startExt(%s)", mode);

        synchronized(this) {
            this.mode = mode;
            this.background = false;
            this.thread = Thread.currentThread();
        }
    }

    /**
     * This replaces any active run with a new background thread that runs runTransaction. thread
     * is assigned inside the lock before start, so isRunning is already true when this returns.
     */
    public void start2(PlaceType mode) {
        if (isRunning()) {
            stop2();
        }
        Logger2.infoFormatted("NCQAtstCtrl", "start(%s)", mode);

        synchronized(this) {
            this.mode = mode;
            this.background = true;
            (this.thread = new Thread("NCQAtstCtrl") {
                @Override
                public void run() {
                    TestController.runThread(TestController.this);
                }
            }).start();
        }
    }

    public void stop2() {
        // thread is read and cleared before taking the lock, so a second stop2 call sees null and
        // returns without cancelling twice.
        Thread currentThread = this.thread;
        this.thread = null;

        if (currentThread == null) {
            return;
        }

        Logger2.info("NCQAtstCtrl", "stop()");
        synchronized(this) {
            for (NetworkTest test: this.tests) {
                // Each test is cancelled, and then the run thread is interrupted. txExecute checks
                // both after every test and returns false.
                test.cancel();
            }

            currentThread.interrupt();
        }
    }

    public TransactionState txInit(boolean isBackground) {
        Logger2.info("NCQAtstCtrl", "tx01Init()");
        // begin is paired with dataHolder.end in txFinish, which runTransaction calls on both the
        // success and the failure path.
        this.dataHolder.begin();
        return new TransactionState(isBackground);
    }

    /**
     * Reloads when the config is missing or invalid, then updates it. On any failure the run's own
     * thread is cleared so isRunning turns false before runTransaction returns.
     */
    public boolean txPrepare(TransactionState transState) {
        Logger2.info("NCQAtstCtrl", "tx02Prepare()");
        FXAapplication.legacyInit();

        try {
            // A reload happens only when nothing is prepared yet or the current config is invalid.
            // Ready listeners are notified after each reload, so they can hear onReady more than
            // once.
            if (!this.ctrlPrep.isPrepared() || !this.ctrlPrep.isValid()) {
                this.ctrlPrep.reload();
                this.notifyPrepared();
            }

            this.ctrlPrep.update();
            if (!this.ctrlPrep.isValid()) {
                this.notifyError(AppError.ErrorCode.CONFIG_INVALID.asError());
                releaseOwnThread();
                return false;
            } else {
                return true;
            }
        } catch (Throwable e) {
            // A failed attempt is still recorded, using the last known location, the run mode, the
            // background flag and the current connection type.
            TestResultTable.insertFailedTest(Report.getInstance().getLastLocation().getLocation(), this.mode, this.background,
                    NetworkUtils.getConnectionType(), e);
            this.notifyError(e);
            releaseOwnThread();
            return false;
        }
    }

    public PowerManager.WakeLock txStart(TransactionState transactionState) {
        Logger2.info("NCQAtstCtrl", "tx03Start()");
        this.notifyStarting();
        // No wake lock is acquired. The null is simply handed on to txFinish.
        return null;
    }

    public boolean txExecute(TransactionState transactionState) {
        Thread currentThread = Thread.currentThread();
        Logger2.info("NCQAtstCtrl", "tx04Execute()");
        // The configured pause is slept only between tests, never before the first. With three
        // tests it is slept twice, and each test's own getPauseMillis is slept after its result,
        // three times in all.
        int pause = this.ctrlPrep.getConfig().mTstPause.value;

        for (int i = 0; i < this.tests.size(); ++i) {
            if (i > 0) {
                CommonUtils.sleepQuietly(pause);
            }

            NetworkTest test = this.tests.get(i);
            this.notifyTestStarting(test);
            test.execute();
            this.notifyFinished(test);
            // The check comes after notifyFinished, so listeners see a cancelled test as finished.
            // The result of that test is never added, and the false return makes txResult report
            // null.
            if (test.isCanceled() || currentThread.isInterrupted()) {
                Logger2.info("NCQAtstCtrl", "Canceled");
                return false;
            }

            transactionState.addResult(test);
            CommonUtils.sleepQuietly(test.getPauseMillis());
        }

        return true;
    }

    public void txFinish(TransactionState transState, PowerManager.WakeLock wakeLock) {
        Logger2.info("NCQAtstCtrl", "tx05Finish()");
        this.dataHolder.end();
    }

    /**
     * Clears thread only when it is the calling one, so an old run that ends late leaves a newer
     * run's thread in place.
     */
    private synchronized void releaseOwnThread() {
        if (this.thread == Thread.currentThread()) {
            this.thread = null;
        }
    }

    public void txResult(TransactionState transState, boolean isCompleted) {
        Logger2.info("NCQAtstCtrl", "tx06Result()");
        // The thread is released before any listener runs, so isRunning is already false inside
        // onResult.
        releaseOwnThread();
        if (isCompleted) {
            this.ctrlPrep.onTestCompleted();
            this.storeResults(transState);
            this.notifyResult(transState);
        } else {
            this.notifyResult(null);
        }
    }

    /**
     * When prepare fails, txFinish still runs to close the data holder, but txResult is skipped.
     * In that case listeners have only received onError from txPrepare.
     */
    public final void runTransaction() {
        TransactionState transState = this.txInit(false);
        if (!this.txPrepare(transState)) {
            this.txFinish(transState, null);
        } else {
            PowerManager.WakeLock wakeLock = this.txStart(transState);
            boolean isCompleted = this.txExecute(transState);
            this.txFinish(transState, wakeLock);
            this.txResult(transState, isCompleted);
        }
    }

    public final void storeResults(TransactionState transState) {
        this.startTime = System.currentTimeMillis();

        if (mode == null) {
            // A missing mode is stored as PlaceType.unspec, and the field itself is overwritten so
            // later getMode calls return it too.
            mode = PlaceType.unspec;
        }

        ReportBuilder report = DataUploadController.getInstance().newRecordAt(this.mode, this.background, this.startTime);
        Iterator<NetworkTest> iterator = this.tests.iterator();

        while (iterator.hasNext()) {
            NetworkTest test = iterator.next();
            // Each test writes its result into a section named after the test's getName.
            report.section(test.getName()).setResult(test.getResult());
        }

        this.dataHolder.writeTo(report);

        for (MeasurementKind measurement : MeasurementKind.all()) {
            // One result is written per MeasurementKind taken from the transaction state, in
            // addition to the per-test sections above.
            transState.getResult(measurement).writeResults(report);
        }

        DataUploadController.getInstance().saveRecord(report);
        GrowableArray<ReportLocation> locations = this.dataHolder.getPositions();
        // A negative index means no recorded position fits the transaction time, and the report's
        // last known location is used instead.
        int locationIdx = this.dataHolder.positionIndexAt(transState.getTimestamp());
        Location loc = (locationIdx >= 0 ? locations.get(locationIdx) : Report
                .getInstance()
                .getLastLocation())
                .getLocation();
        TestResultTable.insertResult(loc, this.mode, this.background, transState);
        GrowableArray<NetworkSnapshot> networkSnapshots = this.dataHolder.getNetworkSnapshots();

        for (int i = 0; i < networkSnapshots.size(); ++i) {
            NetworkSnapshot snapshot = networkSnapshots.get(i);
            // Each network snapshot is stored with the position at the index positionIndexAt gives
            // for its own timestamp, under the transaction's timestamp.
            Location location = locations.get(this.dataHolder.positionIndexAt(snapshot.getTimestamp()))
                    .getLocation();

            try {
                // A failed insert is logged and the loop continues, so one bad snapshot does not
                // drop the rest. The dialog appears only in debug builds.
                NetworkSampleTable.insertLocationSample(location, transState.getTimestamp(), snapshot);
            } catch (Throwable e) {
                if (FXAapplication.isDebug()) {
                    MessageDialogs.showException(e);
                }

                Logger2.error("NCQAtstCtrl", "Insert network data: " + e);
            }
        }

        GrowableArray<WifiSnapshot> wifiSnapshots = this.dataHolder.getWifiSnapshots();
        if (!wifiSnapshots.isEmpty()) {
            // All Wi-Fi snapshots share one location, taken from the first snapshot's timestamp.
            Location wifiLocation = locations.get(this.dataHolder.positionIndexAt(wifiSnapshots.first()
                    .getTimestamp()))
                    .getLocation();

            try {
                WifiSampleTable.insertSamples(wifiLocation, transState.getTimestamp(), wifiSnapshots);
            } catch (Throwable e) {
                if (FXAapplication.isDebug()) {
                    MessageDialogs.showException(e);
                }

                Logger2.error("NCQAtstCtrl", "Insert wifi data: " + e);
            }
        }
    }

    public final void notifyPrepared() {
        synchronized(this.readyListeners) {
            // Listeners are called from last to first, so the most recently added one hears
            // onReady first. The same order is used for every phase notification.
            int i = this.readyListeners.size() - 1;
            while (true) {
                if (i < 0)
                    break;
                this.readyListeners.get(i).onReady();
                i -= 1;
            }
        }
    }

    public final void notifyStarting() {
        int i = this.phaseListeners.size() - 1;
        while (true) {
            if (i < 0)
                return;
            this.phaseListeners.get(i).onStart();
            i -= 1;
        }
    }

    public final void notifyFinished(NetworkTest test) {
        Logger2.debugFormatted("NCQAtstCtrl", "%s finished", test.getName());
        MeasurementKind kind = MeasurementKind.forTest(test);
        int i = this.phaseListeners.size() - 1;
        while (true) {
            if (i < 0)
                return;
            this.phaseListeners.get(i).onTestFinished(kind);
            i -= 1;
        }
    }

    public void notifyProgress(NetworkTest test, long value, long maxValue) {
        // The raw value and maximum go only to ctrlPrep. Phase listeners learn just which
        // measurement kind progressed.
        this.ctrlPrep.onProgress(value, maxValue);
        MeasurementKind kind = MeasurementKind.forTest(test);
        int i = this.phaseListeners.size() - 1;
        while (true) {
            if (i < 0)
                return;
            this.phaseListeners.get(i).onProgress(kind);
            i -= 1;
        }
    }

    public final void notifyTestStarting(NetworkTest test) {
        Logger2.debugFormatted("NCQAtstCtrl", "%s started", test.getName());
        MeasurementKind kind = MeasurementKind.forTest(test);
        int i = this.phaseListeners.size() - 1;
        while (true) {
            if (i < 0)
                return;
            this.phaseListeners.get(i).onTestStarted(kind);
            i -= 1;
        }
    }

    public final void notifyError(Throwable error) {
        int i = this.phaseListeners.size() - 1;
        while (true) {
            if (i < 0)
                return;
            this.phaseListeners.get(i).onError(error);
            i -= 1;
        }
    }

    /**
     * A null state tells listeners the run was cancelled or interrupted rather than completed.
     */
    public final void notifyResult(TransactionState transState) {
        int i = this.phaseListeners.size() - 1;
        while (true) {
            if (i < 0)
                return;
            this.phaseListeners.get(i).onResult(transState, this.dataHolder);
            i -= 1;
        }
    }

    public NetworkTest getTest(MeasurementKind kind) {
        // For example, the kind with ordinal 1 maps to the second test, NCQAtestRateDL.
        return tests.get(kind.ordinal());
    }

    public ImmutableList<NetworkTest> getTests() {
        return tests;
    }

    public boolean isPrepared() {
        return ctrlPrep.isPrepared();
    }

    public boolean isRunning() {
        return thread != null;
    }

    public PlaceType getMode() {
        return mode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void addPhaseListener(PhaseListener listener) {
        phaseListeners.add(listener);
    }

    public void removePhaseListener(PhaseListener listener) {
        phaseListeners.remove(listener);
    }

    public void addReadyListener(ReadyListener listener) {
        synchronized(this.readyListeners) {
            this.readyListeners.add(listener);
            // A listener added after preparation is called at once, under the same lock as
            // notifyPrepared, so it does not wait for the next reload to hear onReady.
            if (this.isPrepared()) {
                listener.onReady();
            }
        }
    }

    public static void runThread(TestController controller) {
        controller.runTransaction();
    }

    public static void runPrepared(TestController controller) {
        controller.notifyPrepared();
    }

    public interface ReadyListener {
        void onReady();
    }

    /**
     * For a run, onStart comes first, then onTestStarted and onTestFinished around each test, with
     * onProgress arriving through notifyProgress, then onResult. onError is sent when preparation
     * fails.
     */
    public interface PhaseListener {
        void onStart();

        void onResult(TransactionState state, DataHolder holder);

        void onTestStarted(MeasurementKind kind);

        void onTestFinished(MeasurementKind kind);

        void onError(Throwable error);

        void onProgress(MeasurementKind kind);
    }

}
