/*
 * Runs background sampling of position and network data on a worker thread while a stored "active"
 * switch is on, and saves the samples as records. A started NCQAsrvTrackRunner service hands
 * itself in through attachRunner, which checks the switch and then calls startTracking to post an
 * ongoing notification and start trackLoop. Each loop round first checks the battery limit, which
 * can stop tracking and post a notification instead. setActive stops the current runner and thread
 * before changing the switch, and restarts the service when enabling. A JVM shutdown hook
 * schedules a restart alarm while the switch is still on.
 */
package de.solravik.floq.system.srv.track;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import de.solravik.floq.ui.NCQAuiActExtSrvTrack;
import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BatteryLevel;
import unnamed.BatteryLimitChecker;
import unnamed.BooleanParameter;
import unnamed.CommonUtils;
import unnamed.PreferenceHost.PreferenceKey;
import unnamed.DataHolder;
import unnamed.DataUploadController;
import unnamed.EnumSelector;
import unnamed.IntParam;
import unnamed.ListPreferenceSetting;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.NotificationCompat;
import unnamed.NotificationHelper;
import unnamed.ParamBinder;
import unnamed.ReportBuilder;
import unnamed.StringResources;
import unnamed.SwitchPrefDelegate;
import unnamed.TrackingState;

/**
 * Tracks position and network data in the background
 * while the user has activated it, shown by an ongoing notification.
 */
public final class NCQAsrvTrackCtrl extends BatteryLimitChecker {
    
    /* ------------------------------------------------------------ */

    public static NCQAsrvTrackCtrl getInstance () {
        // Returns the one instance built during class initialisation, the same one the runner and
        // the broadcast starter use.
        return (SINGLETON);
    }

    /* ============================================================
    ** state
    */

    public static final BatteryLevel DEFAULT_PRIORITY = BatteryLevel.P10;

    /**
     * Config's field initialiser calls this while SINGLETON is being built. DEFAULT_PRIORITY is
     * declared above SINGLETON, so it is already set at that point.
     */
    public static BatteryLevel getDefaultPriority () {
        return (DEFAULT_PRIORITY);
    }
    
    /**
     * Built with this instance; the Config constructor loads the stored values before anything
     * reads the switch.
     */
    public final Config _config = new Config ();
    public final NotificationHelper _notifyHelp;
    /**
     * Service currently hosting tracking; set by attachRunner, cleared by stopTracking, and null
     * while stopped.
     */
    public        NCQAsrvTrackRunner _runner;
    /**
     * Thread running trackLoop; stopTracking interrupts and clears it, and trackLoop clears it in
     * its finally block.
     */
    public        Thread       _locThread;
    /**
     * Sample buffer filled by trackLoop and emptied into records by saveAndUpload, both on the
     * worker thread.
     */
    public final DataHolder    _locData;

    /* ------------------------------------------------------------ */

    public static final NCQAsrvTrackCtrl SINGLETON = new NCQAsrvTrackCtrl ();

    public NCQAsrvTrackCtrl () {
        // Notification id 112 is the same id checkBatteryUsage passes to startForeground, so the
        // low-battery notice replaces the tracking one.
        _notifyHelp = new NotificationHelper (
            FXAapplication.getActivityClass (),
            112);
        _locData = new DataHolder ();
        // Runs on an orderly VM shutdown, so a still-enabled tracker can come back through the
        // alarm set in scheduleRestart.
        Runtime.getRuntime ().addShutdownHook (new Thread () {
            @Override
            public void run () {
                onShutdownHook ();
            }
        });
    }

    private void onShutdownHook () {
        scheduleRestart ();
    }

    /**
     * Does nothing when tracking is switched off; otherwise sets a one-shot alarm that starts the
     * runner service 10 000 ms from now.
     */
    public final void scheduleRestart () {
        if (!isEnabled ()) return ;
        Logger2.info ("NCQAsrvTrackCtrl", "restart tracking in 10s");
        Context ctx = FXAapplication.getInstance ();
        AlarmManager alarmMgr = ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        // FLAG_CANCEL_CURRENT cancels an existing pending intent with request code 0 and creates a
        // new one, so an older intent can no longer start the service.
        PendingIntent intent = PendingIntent.getService (
            ctx, 0, new Intent (ctx,NCQAsrvTrackRunner.class),
            PendingIntent.FLAG_CANCEL_CURRENT);
        // AlarmManager.RTC does not wake a sleeping device, so the restart may come later than 10
        // s.
        alarmMgr.set (
            AlarmManager.RTC, System.currentTimeMillis ()+10000L, intent);
    }

    /**
     * Writes the buffered samples as one record. When not forced, it needs at least 20 network
     * snapshots and a newest snapshot at least 60 s old. For example, 25 snapshots with the last
     * one 30 s old returns without saving, while 25 snapshots 90 s old are saved.
     */
    public final void saveAndUpload (boolean flgForce) {
        _locData.trim ();
        if (_locData.getNetworkSnapshots ().isEmpty ()) return ;
        if (!flgForce) {
            int         sz = _locData.getNetworkSnapshots ().size ();
            // last() is reached only after the emptiness check above, so the list has at least one
            // element here.
            long lastAdded = _locData.getNetworkSnapshots().last ().getTimestamp();

            if (sz < 20) return ;
            if (System.currentTimeMillis () - lastAdded < 60000L) return ;
        }
        Logger2.debug ("NCQAsrvTrackCtrl", "save/upload data...");
        // The upload controller creates the record, _locData fills it, and only then is it saved.
        ReportBuilder lRec = DataUploadController.getInstance ().newRecordNow ();
        _locData.addRecord (lRec);
        DataUploadController.getInstance ().saveRecord (lRec);
    }

    /**
     * If the switch was turned off after the service started, setActive(false) stops the service
     * and thread, clears notifications and writes the switch back.
     */
    public final boolean ensureRunning () {
        if (isEnabled ()) return (true);

        /* we've been disabled since last start */
        setActive (false);
        return (false);
    }
    public final boolean checkBatteryUsage () {
        // The inherited limit check receives the runner and the probability of the battery level
        // chosen in the configuration.
        if (isBatteryAboveLimit (_runner,getBatteryUse().probability)) return (true);

        /* battery too low, trigger notification */
        NCQAsrvTrackRunner lRunner = _runner;
        // This runs on the worker thread, so stopTracking interrupts the current thread; the loop
        // still ends because false is returned.
        setActive (false);

        NotificationCompat.Builder lBuilder = _notifyHelp.createFromRes (
            null, 0, R.string.NCQA_EXT_TRACK_NFB_TIT, R.string.NCQA_EXT_TRACK_NFB_MSG);
        
        lBuilder.setDefaults (Notification.DEFAULT_ALL);
        attachActivityIntent (lRunner,lBuilder);
        lRunner.startForeground (112,lBuilder.build ());
        return (false);
    }

    /**
     * Needs _runner set, as attachRunner does before calling it. The notification carries the
     * start date and time, is silent (defaults 0) and is tied to the runner as ongoing; then a new
     * worker thread starts trackLoop.
     */
    public final void startTracking () {
        Logger2.info ("NCQAsrvTrackCtrl", "_doSrvExec()");
        MessageDialogs.showShortToast ("tracking is active");

        DateFormat lDtForm = SimpleDateFormat.getDateTimeInstance ();
        String  lTitle = StringResources.getString (R.string.NCQA_EXT_TRACK_NFB_TIT);
        String  lMsg = StringResources.getFormatted (
            R.string.NCQA_EXT_TRACK_NFB_MSG,lDtForm.format (new Date ()));
        NotificationCompat.Builder lBuilder = _notifyHelp.createFromText (
            null, 0, lTitle, lMsg);
        attachActivityIntent (_runner,lBuilder);
        lBuilder.setDefaults (0);
        _notifyHelp.attachOngoing (lBuilder,_runner);

        _locThread = new Thread ("NCQAsrvTrackCtrl") {
            @Override
            public void run () {
                trackLoop ();
            }
        };
        _locThread.start ();
    }
    /**
     * Tapping the notification opens the tracking activity. CLEAR_TOP with SINGLE_TOP reuses an
     * instance already on the task stack, and FLAG_UPDATE_CURRENT keeps one pending intent whose
     * extras are updated.
     */
    public final void attachActivityIntent (Context aCtx, NotificationCompat.Builder aBuilder) {
        Intent        lIntent = new Intent (aCtx, NCQAuiActExtSrvTrack.class);
        int         fFlgIntent =
            Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_SINGLE_TOP;
        lIntent.setFlags (fFlgIntent);
        PendingIntent lPi = PendingIntent.getActivity (aCtx, 0, lIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        aBuilder.setContentIntent (lPi);
    }
    /**
     * Each round records a position and network sample when none is held, sleeps 60 s, and forces
     * a save once either list reaches the block size or the block time has passed. With defaults
     * of 10 and 1000, 300 samples started 10 minutes ago trigger a save by time.
     */
    public final void trackLoop () {
        long  tStart = System.currentTimeMillis();
        long  tLoop = tStart;
        Logger2.debug ("NCQAsrvTrackCtrl", "tracking started");
        try { try {
            TrackingState.setTracking (true);

            /* =========================================================
            ** sample, then wait 60s; upload when a block is full
            */
            while (checkBatteryUsage ()) {
                if (!_locData.hasPosition()) {
                    // tLoop marks when the current block started recording; it changes only when a
                    // new recording starts.
                    tLoop = System.currentTimeMillis ();
                    _locData.record (
                        DataHolder.Source.POSITION,
                        DataHolder.Source.NETWORK);
                }
                // An interrupt from stopTracking lands here as InterruptedException, which is
                // ignored, and control goes to the finally block.
                Thread.sleep (60000L);
                // mMaxTime is in minutes: 10 becomes 600 000 ms.
                if ((Math.max (
                     _locData.getPositions      ().size (),
                     _locData.getNetworkSnapshots ().size ()) < _config.mMaxDataSz.value) &&
                    (System.currentTimeMillis () - tLoop < _config.mMaxTime.value * 60*1000L))
                {
                    continue;
                }
                saveAndUpload (true);
            }
        } catch (	InterruptedException ignored) {}
        catch  (Throwable e) {
            // Any other failure ends tracking, is logged with its stack trace and is shown to the
            // user as an error notification.
            Logger2.errorException ("NCQAsrvTrackCtrl", e);
            Logger2.error ("NCQAsrvTrackCtrl", e.getMessage ()+"\n" +
                           CommonUtils.getStackTraceString (e));

            String sTitle = StringResources.getString (R.string.FXA_MSG_TITLE_ERROR);
            _notifyHelp.showErrorMessage (sTitle,e.getMessage ());
        }
        } finally {
            // The finally block runs after every exit: it clears the thread reference, saves the
            // remaining samples under the unforced limits, and resets the global tracking state.
            _locThread=null;
            saveAndUpload (false);
            TrackingState.setTracking (false);
            Logger2.debug ("NCQAsrvTrackCtrl", "tracking stopped");
        }
    }

    /* ============================================================
    ** Interface
    */

    /**
     * Enables/disables the tracking.
     * Always stops any current tracking process.
     */
    public void setActive (boolean aVal) {
        // Stopping first means the old service and thread are shut down before a new start is
        // requested.
        stopTracking ();
        _config.mFlgAct.setValue (aVal);
        if (aVal) {
            /* will attach again */
            Context ctx = FXAapplication.getInstance ();
            // The started service's onStartCommand calls attachRunner, which starts tracking
            // again.
            ctx.startService (new Intent (ctx,NCQAsrvTrackRunner.class));
        }
        // Persists every preference so the switch survives a restart of the process.
        unnamed.PreferenceHost.writeAll ();
    }

    /**
     * Returns the tracking configuration.
     */
    public unnamed.PreferenceHost getConfig () {
        return (_config);
    }

    /**
     * The runner is stored before ensureRunning because startTracking uses it for the
     * notification.
     */
    public void attachRunner (NCQAsrvTrackRunner aVal) {
        _runner = aVal;
        if (!ensureRunning ()) return;
        startTracking ();
    }
    public boolean isEnabled () {
        return (_config.mFlgAct.value);
    }
    public BatteryLevel getBatteryUse () {
        return (_config.mPrmBattUse.getSelected ());
    }
    /**
     * Each step checks for null first, so calling it again only cancels the notifications.
     */
    public void stopTracking () {
        if (_runner != null) {
            _runner.stopSelf ();
            _runner = null;
        }
        if (_locThread != null) {
            _locThread.interrupt ();
            _locThread  = null;
        }
        _notifyHelp.cancelAll ();
    }
    
    /* ------------------------------------------------------------ */

    public enum enTrl implements PreferenceKey {
        /**
         * Preference keys for the tracking settings; each holds a string resource id, and text()
         * resolves it.
         */
        KEY (R.string.NCQA_EXT_TRACK_PARAM_KEY),
        ACTIVE (R.string.NCQA_EXT_TRACK_PARAM_ACTIVE),
        BATTERY (R.string.NCQA_EXT_TRACK_PARAM_BATTERY),
        BLOCK_TIME (R.string.NCQA_EXT_TRACK_PARAM_BLOCKTIME),
        BLOCK_SIZE (R.string.NCQA_EXT_TRACK_PARAM_BLOCKSIZE);
    
        enTrl (int aRid) {
            id = aRid;
        }
        public final int id;
    
        @Override
        public String text () {
            return (StringResources.getString (id));
        }
    }
    
    /* ------------------------------------------------------------ */
    
    public static final class Config extends unnamed.PreferenceHost {
    
        /**
         * Field initialisers run right after super returns, so the parameters exist when they are
         * bound here. Block time allows 1 to 60 minutes and block size 1000 to 100 000 samples;
         * cnfRead then replaces the defaults with stored values.
         */
        public Config () {
            super (enTrl.KEY);
    
            SwitchPrefDelegate.createWithResId (
                this, mFlgAct, enTrl.ACTIVE);
            ListPreferenceSetting.createFromResource (
                this, mPrmBattUse, enTrl.BATTERY);
            ParamBinder.bind (this,
                mMaxTime, enTrl.BLOCK_TIME, 1.0, 60.0);
            ParamBinder.bind (this,
                mMaxDataSz, enTrl.BLOCK_SIZE, 1000.0, 100000.0);
            cnfRead ();
        }
    
        public final BooleanParameter mFlgAct = new BooleanParameter ();
        public final EnumSelector<BatteryLevel> mPrmBattUse = EnumSelector.ofValue (
            BatteryLevel.getValueList (), getDefaultPriority ());
        /**
         * Defaults: a 10-minute block time and a block size of 1000 samples.
         */
        public final IntParam mMaxTime = new IntParam (10),
            mMaxDataSz = new IntParam (   1000);
    }
}
