/*
 * Watches the serving cells and service state of two SIM slots and asks the TrackingController for
 * samples when conditions are met. checkBoost runs on TIMER or EXTERNAL triggers and opens a
 * time-limited boost window only after checks on permission, schedule, cooldown, cell technology,
 * battery and rules. It then seeds a CellTracker per registered cell and stores the window end.
 * While the window is open, sampleCells passes a slot's registered cell to recordCell, which
 * compares it with that slot's tracker and requests technology or coverage samples. setCallActive
 * overrides this with call samples, and onServiceStateChanged reports service losses independently
 * of the boost.
 */
package app.coverage;

import app.telephony.SysStateMonitor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.ServiceState;

import de.garrotec.mc.R;

import fix.std.appl.FXAapplication;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.BatteryInfo;
import unnamed.BatteryMonitor;
import unnamed.BooleanParameter;
import unnamed.BoostRule;
import unnamed.CellInfo2;
import unnamed.CellInfoThrottle;
import unnamed.AppContext;
import unnamed.ImmutableList;
import unnamed.IntParam;
import unnamed.Logger2;
import unnamed.ParamBinder;
import unnamed.PreferenceHost;
import unnamed.Prefs;
import unnamed.Schedule;
import unnamed.StringResources;
import unnamed.SwitchPrefDelegate;
import unnamed.TrackingController;
import unnamed.TriggerType;

public final class CellMonitor {

    private static final String TAG = "MCsrvMonitor";

    /**
     * Per-slot baseline holding the last registered cell seen and when, plus rules built for that
     * slot; recordCell compares each new cell against it and then replaces it.
     */
    public static final class CellTracker {
        public final ImmutableList<CellInfoThrottle> rules;
        // last update
        public long updateTime;
        // current state
        public CellInfo cell;

        public CellTracker(int slot, long now, CellInfo cell) {
            this.rules = ImmutableList.of(new BoostRule[]{new BoostRule(slot)});
            this.updateTime = now;
            this.cell = cell;
        }

        public void update(long now, CellInfo cell) {
            this.updateTime = now;
            this.cell = cell;
        }

        /**
         * Runs every rule without stopping at the first hit and returns true if any rule returned
         * true; recordCell treats true as a reason for a coverage-boost sample.
         */
        @TargetApi(17)
        public boolean applyRules(BoostConfig config, CellInfo cell, long time) {
            boolean throttled = false;
            for(int i = 0; i < rules.size(); i++) {
                throttled |= rules.get(i).accept(config, cell, time);
            }
            return throttled;
        }

        /**
         * Compares runtime classes, so a CellInfoLte followed by a CellInfoNr counts as a type
         * change and recordCell skips rule evaluation for it.
         */
        public boolean sameType(CellInfo info) {
            return info.getClass() == cell.getClass();
        }
    }

    /**
     * Preference keys for the boost settings; text() looks up the display text from the string
     * resource on each call.
     */
    public enum BoostParam implements PreferenceHost.PreferenceKey {

        ENABLED(R.string.COV_BOOST_ENABLED),
        LIMIT_LTE_RSSI(R.string.COV_BOOST_LIMIT_LTE),
        LIMIT_BATTERY(R.string.COV_BOOST_LIMIT_BATT),
        TIME_ACTIVE_MIN(R.string.COV_BOOST_TM_ACTIVE_MIN),
        TIME_BLOCKED_MIN(R.string.COV_BOOST_TM_BLOCKED_MIN);

        public final int textRes;

        BoostParam(int text) {
            this.textRes = text;
        }

        @Override
        public String text() {
            return StringResources.getString(textRes);
        }
    }

    /**
     * Boost thresholds with their defaults and bound ranges: RSSI limit -115 within -140..-80,
     * battery 50 within 5..80, active 30 min within 1..60, blocked 720 min (12 h) within 1..1440.
     */
    public static final class BoostConfig {

        public final BooleanParameter coverageEnabled = new BooleanParameter(false);
        public final IntParam lteRssiLimit = new IntParam(-115);

        public final IntParam batteryLimit = new IntParam(50);

        public final IntParam activeMinutes = new IntParam(30);

        public final IntParam blockedMinutes = new IntParam(12 * 60);

        public BoostConfig(ServerControl settings) {

            // Binds into the same PreferenceHost that ServerControl.ServerParams builds, so the
            // boost settings sit alongside the server parameters.
            SwitchPrefDelegate.createWithResId(settings.getParams(), coverageEnabled, BoostParam.ENABLED);
            ParamBinder.bindRange(settings.getParams(), lteRssiLimit, BoostParam.LIMIT_LTE_RSSI, -140D, -80D);
            ParamBinder.bindRange(settings.getParams(), batteryLimit, BoostParam.LIMIT_BATTERY, 5D, 80D);
            ParamBinder.bindRange(settings.getParams(), activeMinutes, BoostParam.TIME_ACTIVE_MIN, 1D, 60D);
            ParamBinder.bindRange(settings.getParams(), blockedMinutes, BoostParam.TIME_BLOCKED_MIN, 1D, 24 * 60D);

            // Called after all five bindings so the read covers each of them.
            settings.getParams().cnfRead();
        }
    }

    /////////////////////////////////////////////////////////

    public final long[] sampleTimes = new long[2];
    /**
     * Each array is indexed by slot 0 or 1; sampleTimes and serviceTimes hold the last timestamps
     * used for the one-second rate limits.
     */
    public final CellTracker[] cellSlots = new CellTracker[2];
    public final ServiceState[] serviceStates = new ServiceState[2];
    public final long[] serviceTimes = new long[2];

    /**
     * End of the boost window in epoch milliseconds; the constructor restores it from prefs and
     * checkBoost stores each new value, so a restart keeps both the window and its cooldown.
     */
    public long boostUntil;
    /**
     * Set by setCallActive; while it lies in the future, sampleCells sends only call samples.
     */
    public long callUntil;
    /**
     * Rules that checkBoost uses to decide whether to start a boost, separate from each
     * CellTracker's per-slot rules used while boosting.
     */
    public final ImmutableList<CellInfoThrottle> rules;
    public final Prefs prefs;
    public final TrackingController eventSink;
    public final BoostConfig boostConfig;
    /**
     * Cached result of canUseLocation, with nextPermCheck as the earliest time a denied result is
     * queried again.
     */
    public boolean locationAllowed;
    public long nextPermCheck;

    public CellMonitor(TrackingController eventSink) {

        this.eventSink = eventSink;
        this.boostConfig = new BoostConfig(eventSink.getSettings());
        this.prefs = new Prefs("MCsrvMonitor");
        this.rules = new ImmutableList<>(new BoostRule[]{new BoostRule()});

        // Primes the permission cache at construction.
        canUseLocation();
        Long boostPref = prefs.get(Long.class);
        if(null != boostPref) {
            boostUntil = boostPref;
        }
    }

    /**
     * Called per slot; it is rate-limited, diverted to call samples during a call, and otherwise
     * works only inside the boost window, where it passes that slot's registered cell to
     * recordCell.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public void sampleCells(int slot) {
        assert slot >= 0 && slot < 2;

        final long now = System.currentTimeMillis();

        // limit to 1/second per slot
        if(now - sampleTimes[slot] < 1000) {
            return;
        }
        // The timestamp is stored before the call and boost checks, so a call that returns early
        // still uses up the slot's one-second window.
        sampleTimes[slot] = now;

        // during an active call only add a call sample
        if(callUntil > now) {
            Logger2.debug(TAG, "add call sample");
            eventSink.sampleIfDue(now, TriggerType.CALL_ACTIVE, null);
            return;
        }
        // only sample while the boost is active
        if(now > boostUntil) {
            return;
        }
        // Any exception, including a missing permission, ends the sample silently.
        try {
            // Both slots read the list from telephony(0); the slot index selects which registered
            // entry is taken.
            List<CellInfo> cells = AppContext.telephony(0).getAllCellInfo();
            if(cells == null) {
                return;
            }
            int slotSelector = slot;
            for(int i = 0; i < cells.size(); i++) {
                if(!cells.get(i).isRegistered()) {
                    continue;
                }
                // Skips one registered cell per slot index: for slot 1 the first registered cell
                // is passed over and the second is recorded, and with fewer registered cells
                // nothing is recorded.
                if(slotSelector-- > 0) {
                    continue;
                }
                recordCell(now, slot, cells.get(i));
                break;
            }
        }
        catch(Throwable t) {
            // errors are ignored
        }
    }

    /**
     * Requests a sample when a slot's service changes to anything other than in-service, at most
     * once per second of change activity.
     */
    public void onServiceStateChanged(int slot, ServiceState newServiceState) {
        assert slot >= 0 && slot < 2;

        // no service tracking in flight mode
        if (SysStateMonitor.getMonitor().isFlightMode()) {
            // Clearing the state means the first state after flight mode only becomes the new
            // baseline and adds no sample.
            serviceStates[slot] = null;
            return;
        }

        // only track service changes and store some service changes
        long now = System.currentTimeMillis();

        boolean addSample = serviceStates[slot] == null ? false // no sample for the first known state
                : !serviceStates[slot].equals(newServiceState) && // only on change
                        now - serviceTimes[slot] >= 1000 && // limit max. service sample rate
                        newServiceState.getState() != ServiceState.STATE_IN_SERVICE; // count only non recover events

        // The time is updated on every change, sampled or not. With changes at 0, 600 and 1200 ms,
        // both later changes are dropped because each gap to the previous change is 600 ms.
        serviceTimes[slot] = now;
        serviceStates[slot] = newServiceState;
        if (addSample) {
            eventSink.sampleIfDue(now, TriggerType.NF_SERVICE, null);
        }
    }

    /**
     * Compares a new cell for a slot with its tracker. The first cell only creates the tracker; on
     * every later call the finally block leaves the tracker holding this cell and time, whichever
     * path returns.
     */
    public final void recordCell(long now, int slot, CellInfo info) {
        assert slot >= 0 && slot < 2;
        assert info != null;

        CellTracker tracker = cellSlots[slot];
        if(tracker == null) {
            cellSlots[slot] = new CellTracker(slot, now, info);
            return;
        }
        try {
            // do not compare cell after jumps
            if(now - tracker.updateTime > 60000) {
                return;
            }
            // do not compare different cell types
            if(!tracker.sameType(info)) {
                Logger2.debugFormatted(TAG, "CI: type changed %s", info.getClass().getSimpleName());
                eventSink.sampleIfDue(now, TriggerType.NF_BOOST_TECHNOLOGY, null);
                return;
            }

            boolean throttled = tracker.applyRules(boostConfig, info, now);
            if(!throttled) {
                return;
            }
            Logger2.debug(TAG, "boost sample");
            eventSink.sampleIfDue(now, TriggerType.NF_BOOST_COVERAGE, null);
        }
        finally {
            tracker.update(now, info);
        }
    }

    /**
     * Decides whether to open a boost window; each check returns early, and trackers are reseeded
     * and the new window end stored only when all checks pass.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public void checkBoost(TriggerType tt, CellInfo2 cellInfo2) {
        if(cellInfo2 == null ||
                !canUseLocation() || !boostConfig.coverageEnabled.value ||
                SysStateMonitor.getMonitor().isFlightMode()) {
            return;
        }

        // Only timer and external triggers can start a boost; other trigger types are ignored
        // here.
        switch(tt) {
        case TIMER:
        case EXTERNAL:
            break;
        default:
            return;
        }

        long now = System.currentTimeMillis();
        // boost still active
        if(now < boostUntil) {
            if(FXAapplication.isDebug()) {
                Logger2.debugFormatted(TAG, "checkBoost active -> %s", timeFormat.format(boostUntil));
            }
            return;
        }
        // only boost when the schedule allows it
        if(!Schedule.getInstance().isAllowed(now)) {
            return;
        }

        // blocked for a while after the last boost
        if(now < boostUntil + boostConfig.blockedMinutes.value * 60000L) {
            if(FXAapplication.isDebug()) {
                Logger2.debugFormatted(TAG, "checkBoost blocked -> %s",
                        timeFormat.format(boostUntil + boostConfig.blockedMinutes.value * 60000L));
            }
            return;
        }

        // only LTE and NR cells
        switch(cellInfo2.getType()) {
            case LTE:
            case NR:
                break;
            default:
                return;
        }

        // require a known battery level at or above the limit
        BatteryInfo battery = BatteryMonitor.getInstance().getLastInfo();
        // A level of -32768 is rejected like a missing reading; with the default limit 50, a level
        // of 49 blocks the boost.
        if(battery == null || battery.getLevel() == -32768 ||
                battery.getLevel() < boostConfig.batteryLimit.value) {
            return;
        }
        // check for boost rule match
        boolean matched = false;
        // Unlike CellTracker.applyRules, this loop stops at the first matching rule.
        for(CellInfoThrottle rule : rules) {
            if(rule.evaluate(boostConfig, cellInfo2)) {
                matched = true;
                break;
            }
        }
        if(!matched) {
            return;
        }
        // register the currently registered cells for sampling
        List<CellInfo> cells = AppContext.telephony(0).getAllCellInfo();
        if(cells == null) {
            return;
        }
        // Fills slots in order with the first registered cells, two at most; a slot with no
        // registered cell to match keeps its old tracker.
        for(int i = 0, slot = 0; i < cells.size() && slot < cellSlots.length; i++) {
            if(!cells.get(i).isRegistered()) {
                continue;
            }
            cellSlots[slot] = new CellTracker(slot, now, cells.get(i));
            slot++;
        }

        // With the default 30 active minutes the window lasts 1,800,000 ms; storing it lets the
        // constructor restore it.
        boostUntil = now + boostConfig.activeMinutes.value * 60000L;
        prefs.put(boostUntil);
        Logger2.debugFormatted(TAG, "boost started: -> %s", timeFormat.format(boostUntil));
    }

    /**
     * Marks a call as active for 30 minutes; meanwhile cell sampling only adds call samples.
     * @param active whether a call is active
     */
    public void setCallActive(boolean active) {
        // Passing false sets 0, which ends the call override at once because callUntil > now is
        // then false.
        callUntil = active ? System.currentTimeMillis() + 30 * 60000L : 0L;
        Logger2.debugFormatted(TAG, "Call: %b (%s)", active, new Date(callUntil));
    }

    /**
     * A granted result is cached for the object's lifetime; a denied one is queried again at most
     * once every 60 seconds, and API levels below 17 always yield false.
     */
    public final boolean canUseLocation() {
        if(locationAllowed) {
            return true;
        }
        if(nextPermCheck < System.currentTimeMillis()) {
            boolean required = AppContext.hasPermission(AppContext.Permission.ACCESS_COARSE_LOCATION);
            locationAllowed = required && Build.VERSION.SDK_INT >= 17;
            nextPermCheck = System.currentTimeMillis() + 60 * 1000L;
        }
        return locationAllowed;
    }

    /**
     * Used only in log messages; SimpleDateFormat formats a Long argument as epoch milliseconds.
     */
    public static final Format timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
}
