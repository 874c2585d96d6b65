/*
 * Runs a repeating series of external tests from a wake-up alarm, and keeps its settings and
 * progress in a persisted preference config. setActive(true) resets the counters and calls
 * scheduleAlarm, which sets a repeating alarm whose PendingIntent starts NCQAsrvAutoRunner. Each
 * service start calls execute. It raises the stored test number, checks the active flag, the count
 * and the battery, shows a foreground notification, and runs runTest on a new thread. After each
 * test, shouldContinue either lets the series go on or ends it by clearing the flag, cancelling
 * the alarm and posting a finish notice. One shared instance holds the config, the notifier and
 * the cached PendingIntent.
 */
package de.solravik.floq.system.srv.auto;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import de.solravik.floq.ui.NCQAuiActExtSrvAuto;
import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import unnamed.BatteryLevel;
import unnamed.BatteryLimitChecker;
import unnamed.BooleanParameter;
import unnamed.CommonUtils;
import unnamed.PreferenceHost;
import unnamed.EnumSelector;
import unnamed.IntParam;
import unnamed.ListPreferenceSetting;
import unnamed.Logger2;
import unnamed.LongSetting;
import unnamed.MessageDialogs;
import unnamed.PlaceType;
import unnamed.NotificationHelper;
import unnamed.NotificationCompat;
import unnamed.ParamBinder;
import unnamed.StringResources;
import unnamed.SwitchPrefDelegate;
import unnamed.TestCount;
import unnamed.TestEnvironment;
import unnamed.TestController;
import unnamed.TestInterval;
import unnamed.TransactionState;

public
final class NCQAsrvAutoCtrl extends BatteryLimitChecker {
    /**
     * These defaults become the initial selections of the Config selectors for interval, count and
     * battery level.
     */
    public static final TestInterval defaultInterval = TestInterval.M10;
    public static final TestCount    defaultCount    = TestCount.C10;
    public static final BatteryLevel defaultBattery  = BatteryLevel.P10;

    // created after the defaults, the config reads them
    public static final NCQAsrvAutoCtrl instance = new NCQAsrvAutoCtrl();

    /**
     * The same id goes to startForeground and to the NotificationHelper, so both work on one
     * notification slot.
     */
    private static final int MSG_ID = 111;

    public final Config config;
    public final NotificationHelper notifier;

    /**
     * Cached service PendingIntent: getPendingIntent creates it lazily, and cancelAlarm cancels it
     * and resets it to null.
     */
    public PendingIntent pendingIntent;

    public
    NCQAsrvAutoCtrl() {
        // Building Config calls cnfRead, so the stored flag, counters and parameters are restored
        // when the instance is created.
        config = new Config();
        notifier = new NotificationHelper(FXAapplication.getActivityClass(), MSG_ID);
    }
    public static
    NCQAsrvAutoCtrl getInstance() {
        return instance;
    }
    /**
     * The body is empty, but calling it still triggers class initialisation, which creates
     * instance.
     */
    public static
    void init() {
    }
    //--------------------------------------------------------------------------------
    public
    enum enTrl implements PreferenceHost.PreferenceKey {
        KEY    (R.string.NCQA_EXT_AUTOTEST_PARAM_KEY),
        ACTIVE (R.string.NCQA_EXT_AUTOTEST_PARAM_ACTIVE),
        PLACE  (R.string.NCQA_EXT_AUTOTEST_PARAM_PLACE),
        COUNT  (R.string.NCQA_EXT_AUTOTEST_PARAM_COUNT),
        INTERV (R.string.NCQA_EXT_AUTOTEST_PARAM_INTERV),
        TIMEL  (R.string.NCQA_EXT_AUTOTEST_PARAM_LEADTIME),
        BATTERY(R.string.NCQA_EXT_AUTOTEST_PARAM_BATTERY),
        SIGNAL (R.string.NCQA_EXT_AUTOTEST_PARAM_SIGNAL);

        public final int id;
        enTrl(final int id) {
            this.id = id;
        }
        /**
         * Looks up the resource string on each call instead of keeping it.
         */
        @Override
        public
        String text() {
            return StringResources.getString(id);
        }
    }
    //--------------------------------------------------------------------------------
    public
    static
    final
    class Config extends PreferenceHost {
        /**
         * Active flag of the series: execute, shouldContinue and restart all check it, and
         * shouldContinue clears it when the count is used up.
         */
        public final BooleanParameter mFlgAct          = new BooleanParameter();
        public final EnumSelector<PlaceType> mPrmPlace     = EnumSelector.of(PlaceType.getDefault());
        public final EnumSelector<TestCount>    mPrmCount     = EnumSelector.ofValue(TestCount.getOptions(), defaultCount);
        public final EnumSelector<TestInterval> mPrmInterv    = EnumSelector.ofValue(TestInterval.values, defaultInterval);
        /**
         * Lead time in seconds, limited to 0–360 below: runTest sleeps this long before preparing,
         * and scheduleAlarm delays the first alarm by it (the default 10 gives 10000 ms).
         */
        public final IntParam                   mPrmTimeLead  = new IntParam(10);
        public final EnumSelector<BatteryLevel> mPrmBattUse   = EnumSelector.ofValue(BatteryLevel.getValueList(), defaultBattery);
        /**
         * Selects setRepeating rather than setInexactRepeating; it starts true and, unlike the
         * other parameters, gets no preference widget in the constructor.
         */
        public final BooleanParameter mPrmTmExact      = new BooleanParameter(true);
        public final BooleanParameter mPrmSignal       = new BooleanParameter();

        /**
         * Bookkeeping for the series: its start time, the time of the last execute, and how many
         * executes have run; these are bound below as hidden entries so they persist.
         */
        public final LongSetting mTmStarted    = new LongSetting();
        public final LongSetting mTstTmLast    = new LongSetting();
        public final IntParam    mTstNumber    = new IntParam();

        public
        Config() {
            super(enTrl.KEY);
            ParamBinder.bind(this, mTmStarted,  "STARTED").setVisible(false);
            ParamBinder.bind(this, mTstTmLast,  "LAST").setVisible(false);
            ParamBinder.bind(this, mTstNumber,  "NUMBER").setVisible(false);

            SwitchPrefDelegate.createWithResId(this, mFlgAct, enTrl.ACTIVE);
            ListPreferenceSetting.createFromResource(this, mPrmPlace, enTrl.PLACE).setSkipFirstEntry(true);
            ListPreferenceSetting.createFromResource(this, mPrmCount, enTrl.COUNT);
            ListPreferenceSetting.createFromResource(this, mPrmInterv, enTrl.INTERV);
            ParamBinder.bindWithRange(this, mPrmTimeLead, enTrl.TIMEL, 0., 360.);
            ListPreferenceSetting.createFromResource(this, mPrmBattUse, enTrl.BATTERY);
            SwitchPrefDelegate.createWithResId(this, mPrmSignal, enTrl.SIGNAL);

            // Runs after every parameter is bound, so each one picks up its stored value.
            cnfRead();
        }
    }
    //--------------------------------------------------------------------------------
    public PreferenceHost getConfig() { return config; }

    public boolean isActive() { return config.mFlgAct.value; }
    public boolean isExact() { return config.mPrmTmExact.value; }
    /**
     * Passed straight to AlarmManager as the repeat interval, so the value is in milliseconds.
     */
    public long getInterval()                { return config.mPrmInterv.getSelected().value; }
    public TestCount getCount()              { return config.mPrmCount.getSelected(); }
    /**
     * The level's probability is the battery limit checked in execute.
     */
    public BatteryLevel getBatteryUse()      { return config.mPrmBattUse.getSelected(); }
    //--------------------------------------------------------------------------------
    public
    void execute(final NCQAsrvAutoRunner service) {
        //--------------------------------------------------------------------------------

        if(TestController.getInstanceStatic().isRunning()) {
            // A test still in progress makes this tick return before the counter moves, so ticks
            // skipped this way do not use up the count.
            Logger2.warning("NCQAsrvAutoCtrl", "_doSrvExecute() - ignore because test is running");
            return;
        }

        try {
            // Counted before any check: after setActive(true) zeroes it, the first tick runs as
            // test 1; with count 10 the ticks are numbered 1 to 10.
            config.mTstNumber.value++;
            config.mTstTmLast.value = System.currentTimeMillis();

            final int maxCount = getCount().count;
            final int testNumber = getTestNumber();

            Logger2.infoFormatted("NCQAsrvAutoCtrl", "_doSrvExecute() - %d (%d)", testNumber, maxCount);

            //--------------------------------------------------------------------------------

            if(!ensureActive(service)) return;
            // Passing true lets testNumber == maxCount through, so with count 10 the tenth tick
            // still runs its test.
            if(!shouldContinue(service, true)) return;

            // Below the battery limit, a battery notice goes to the foreground and no test runs,
            // but the counter has already been raised for this tick.
            if(!isBatteryAboveLimit(service, getBatteryUse().probability)) {
                final NotificationCompat.Builder nBuilder = notifier.createFromRes(null, 0, R.string.NCQA_EXT_AUTOTEST_NFB_TIT, R.string.NCQA_EXT_AUTOTEST_NFB_BATTERY_TXT);
                nBuilder.setDefaults(-1);
                setNotificationIntent(service, nBuilder);

                service.startForeground(MSG_ID, nBuilder.build());
                return;
            }

            //--------------------------------------------------------------------------------
            // banner

            service.startForeground(MSG_ID, buildNotification(service).build());

            //--------------------------------------------------------------------------------
            // run the test

            new Thread("NCQAsrvAutoCtrl") {
                @Override
                public
                void run() {
                    // runTest sleeps for the lead time and blocks through the whole test, so it
                    // runs off the service's calling thread.
                    runTest();
                    // Passing false ends the series once testNumber reaches maxCount: with count
                    // 10, after test 10 the flag is cleared and the alarm cancelled.
                    shouldContinue(service, false);
                }
            }.start();


        }
        finally {
            // Saves the new counter and timestamp on every exit, including the early returns
            // above.
            PreferenceHost.writeAll();
        }
    }

    //--------------------------------------------------------------------------------
    public final
    boolean ensureActive(final Service service) {
        if(isActive()) {
            return true;
        }
        else {
            // setActive(false) first runs stopIfRunning, which cancels a pending alarm and stops
            // the runner, and only then stores the cleared flag.
            setActive(false);
            notifier.cancel();
            return false;
        }
    }
    public final
    boolean shouldContinue(final Service service, boolean stopForegroundEnable) {
        final int maxCount = getCount().count;
        final int testNumber = getTestNumber();

        // An inactive series returns false here without touching the alarm or the notifications.
        if(!isActive()) {
            return false;
        }
        else if(testNumber < maxCount ||
                (stopForegroundEnable && testNumber == maxCount)) {
            return true;
        }
        else {
            // Finishing branch: it stores the cleared flag, cancels the alarm but leaves the
            // service running, drops the foreground state, and posts the finish notice.
            config.mFlgAct.setValue(false);
            PreferenceHost.writeAll();

            cancelAlarm(false);

            final NotificationCompat.Builder nBuilder = notifier.createFromRes(null, 0, R.string.NCQA_EXT_AUTOTEST_NFB_TIT, R.string.NCQA_EXT_AUTOTEST_NFB_FINISH_TXT);
            setNotificationIntent(service, nBuilder);
            nBuilder.setPriority(testNumber);
            nBuilder.setDefaults(-1);

            // Removes the running banner before the finish notice is posted.
            service.stopForeground(true);
            notifier.notify(nBuilder);
            return false;
        }
    }
    //--------------------------------------------------------------------------------
    public final
    void runTest() {
        final TestController controller = TestController.getInstanceStatic();

        // Returns without starting anything if another test is already running.
        if(controller.isRunning()) {
            return;
        }

        Logger2.info("NCQAsrvAutoCtrl", "_doStartTest(): init");
        TestEnvironment.prepare();

        // The external test starts with the selected place, then a transaction is opened for it;
        // txFinish closes it on each path that reaches it.
        controller.startExternal(config.mPrmPlace.getSelected());
        final TransactionState tx = controller.txInit(true);

        Logger2.infoFormatted("NCQAsrvAutoCtrl", "_doStartTest(): wait %ss", config.mPrmTimeLead);
        result:
        {
            // Sleeps for the lead time; a lead of 10 gives 10 * 1000 = 10000 ms.
            CommonUtils.sleepQuietly(config.mPrmTimeLead.value * 1000);
            // On interrupt the transaction is closed with no wake lock, and the method returns
            // early, skipping the environment check below.
            if(Thread.currentThread().isInterrupted()) {
                Logger2.info("NCQAsrvAutoCtrl", "_doStartTest(): canceled");
                controller.txFinish(tx, null);
                return;
            }
            // If prepare fails, control leaves the labelled block, skips start, execute and
            // finish, and still reaches the release check.
            if(!controller.txPrepare(tx)) {
                break result;
            }

            // The wake lock from txStart covers txExecute and is passed to txFinish; txResult then
            // records the success flag.
            final PowerManager.WakeLock wakeLock = controller.txStart(tx);
                final boolean success = controller.txExecute(tx);
            controller.txFinish(tx, wakeLock);
            controller.txResult(tx, success);
        }

        if(!FXAapplication.isActivityRunning()) {
            // The environment prepared above is released only when no activity is running;
            // otherwise it stays prepared.
            TestEnvironment.release();
        }
        Logger2.info("NCQAsrvAutoCtrl", "_doStartTest(): finished");
    }
    //--------------------------------------------------------------------------------
    public
    void restart() {
        // Called from NCQAsrvAutoStarter: it re-arms the alarm for an active series, and otherwise
        // cancels the alarm and stops the runner.
        if(isActive()) {
            scheduleAlarm();
        }
        else {
            cancelAlarm(true);
        }
    }
    public
    void setActive(final boolean active) {
        // Clears any old alarm and notification first, so scheduleAlarm never stacks on an earlier
        // schedule.
        stopIfRunning();

        config.mFlgAct.setValue(active);
        if(active) {
            config.mTstNumber.value = 0; // reset testnumber (not testcount)
            config.mTstTmLast.value = 0L;
            config.mTmStarted.setValue(System.currentTimeMillis());
            scheduleAlarm();
        }

        // Saves the flag, and for activation the reset counters, in both branches.
        PreferenceHost.writeAll();
    }
    public final
    void scheduleAlarm() {
        Logger2.info("NCQAsrvAutoCtrl", "_doSrvStart()");
        MessageDialogs.showShortToast("start service");

        final AlarmManager alarmManager = (AlarmManager)FXAapplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        // The first alarm fires after the lead time: a lead of 10 puts it 10000 ms from now, then
        // it repeats every getInterval() ms.
        final long startMillis = System.currentTimeMillis() + (config.mPrmTimeLead.value * 1000L);

        // Both exact and inexact mode use RTC_WAKEUP, which wakes the device.
        if(isExact()) {
            // Exact mode uses setRepeating; inexact mode lets the platform batch deliveries.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startMillis, getInterval(), getPendingIntent());
        }
        else {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, startMillis, getInterval(), getPendingIntent());
        }

        final NotificationCompat.Builder nBuilder = buildNotification(FXAapplication.getInstance());
        // Posts the running notice silently; right after activation it shows test 0.
        nBuilder.setDefaults(0);
        notifier.notify(nBuilder);
    }
    public final
    void cancelAlarm(final boolean stopService) {
        Logger2.info("NCQAsrvAutoCtrl", "_doSrvStop()");
        MessageDialogs.showShortToast("stop service");

        // With no cached intent, getPendingIntent builds one and the alarm is cancelled through
        // AlarmManager, and that new intent stays cached. With a cached intent, the intent itself
        // is cancelled and the cache cleared.
        if(pendingIntent == null) {
            final AlarmManager alarmManager = (AlarmManager) FXAapplication.getInstance().getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(getPendingIntent());
        }
        else {
            pendingIntent.cancel();
            pendingIntent = null;
        }

        // shouldContinue passes false because it runs inside the service and ends the foreground
        // state itself.
        if(stopService) {
            final Context context = FXAapplication.getInstance();
            context.stopService(new Intent(context, NCQAsrvAutoRunner.class));
        }
    }

    public final
    PendingIntent getPendingIntent() {
        if(pendingIntent != null) {
            return pendingIntent;
        }

        final Context context = FXAapplication.getInstance();
        // Request code 0 and the same Intent make this the intent that isServicePending looks up;
        // FLAG_CANCEL_CURRENT cancels any matching one before creating it.
        pendingIntent = PendingIntent.getService(context, 0, new Intent(context, NCQAsrvAutoRunner.class), PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    //--------------------------------------------------------------------------------
    public final
    NotificationCompat.Builder buildNotification(final Context context) {
        final TestCount count = getCount();
        final int testNumber = getTestNumber();
        final int priority = testNumber;

        final String titel = context.getString(R.string.NCQA_EXT_AUTOTEST_NFB_TIT);
        // For test 3 of count 10 the arguments are 3 and 10, and an unlimited count shows "-"
        // instead.
        final String text = context.getString(R.string.NCQA_EXT_AUTOTEST_NFB_RUNNING_TXT, testNumber, (count.isUnlimited() ? "-" : count.count));

        final NotificationCompat.Builder nBuilder = notifier.createFromText(null, 0, titel, text);
        setNotificationIntent(context, nBuilder);

        // Unlimited counts get no progress bar; for 3 of 10 the bar shows 3 out of 10.
        if(!count.isUnlimited()) {
            nBuilder.setProgress(count.count, testNumber, false);
        }

        nBuilder.setPriority(priority);
        // The signal parameter decides whether the running notice uses the default alerts.
        if(config.mPrmSignal.value) {
            nBuilder.setDefaults(-1);
        }

        return nBuilder;
    }
    public final
    void setNotificationIntent(final Context context, final NotificationCompat.Builder nBuilder) {
        final Intent intent = new Intent(context, NCQAuiActExtSrvAuto.class);
        // SINGLE_TOP with CLEAR_TOP brings an existing NCQAuiActExtSrvAuto to the front instead of
        // stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        nBuilder.setContentIntent(pendingIntent);
    }

    //--------------------------------------------------------------------------------
    public
    boolean isServicePending() {
        final Context context = FXAapplication.getInstance();
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this checks
        // without creating one.
        return PendingIntent.getService(context, 0, new Intent(context, NCQAsrvAutoRunner.class), PendingIntent.FLAG_NO_CREATE) != null;
    }
    public
    void stopIfRunning() {
        if(isServicePending()) {
            cancelAlarm(true);
        }
        // The notification is cancelled even when no intent is pending.
        notifier.cancel();
    }
    public
    int getTestNumber() {return config.mTstNumber.value;}
}
