/*
 * Samples the device battery by reading the current battery-changed broadcast and turning its
 * extras into a BatteryInfo with level percent, status, health and charger type. stAddSample
 * builds that info, keeps it in lastInfo and passes it with the sample to the system monitor.
 * getLastInfo returns the kept value, which stays null until the first sample. One shared instance
 * is exposed through getInstance, and start and stop do nothing.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.telephony.SysStateMonitor;

/**
 * Monitor of battery state.
 */
public final class BatteryMonitor extends StateSampler {
    public static final BatteryMonitor instance = new BatteryMonitor();
    /**
     * Written only by stAddSample, so it holds the result of the latest sample.
     */
    public BatteryInfo lastInfo;

    public static BatteryMonitor getInstance() {
        return instance;
    }

    @Override
    public void start() {
    }

    public final BatteryInfo readBatteryInfo(ServiceStateRecord sample) {
        // Passing a null receiver returns the current sticky battery intent without registering
        // anything; the result may be null, and each parse method below handles that.
        Intent batteryStatus = AppContext.getContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        BatteryHealth health = parseHealth(batteryStatus);
        ChargerType chargerType = parsePlugType(batteryStatus);
        short level = parseLevel(batteryStatus);
        BatteryStatus status = parseStatus(batteryStatus);

        // Derives FULL when the status code is unknown but the level is 100 and a known charger is
        // plugged in; an unknown level is Short.MIN_VALUE, so it never reaches this branch.
        if (status == null && level == 100 && chargerType != null) {
            status = BatteryStatus.FULL;
        }

        return new BatteryInfo(level, status, health, chargerType);
    }

    public final short parseLevel(Intent batteryStatus) {
        if (batteryStatus == null) {
            return Short.MIN_VALUE;
        }

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Scales the raw level to a percent with integer division, e.g. level 45 on scale 50 gives
        // 90, and 2 on scale 3 gives 66; a missing level gives Short.MIN_VALUE.
        return level >= 0 ? (short) (level * 100 / scale) : Short.MIN_VALUE;
    }

    public final ChargerType parsePlugType(Intent batteryStatus) {
        if (batteryStatus == null) {
            return null;
        }

        // A missing extra (-1), unplugged (0) or any other plug code falls through to null.
        int plugType = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        if (plugType == BatteryManager.BATTERY_PLUGGED_AC) {
            return ChargerType.AC;
        } else if (plugType == BatteryManager.BATTERY_PLUGGED_USB) {
            return ChargerType.USB;
        } else if (plugType == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            return ChargerType.WIRELESS;
        } else {
            return null;
        }
    }

    public final BatteryStatus parseStatus(Intent batteryStatus) {
        if (batteryStatus == null) {
            return null;
        }

        BatteryStatus[] values = BatteryStatus.values();
        int batteryStatusCode = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Accepts codes 1 to values.length and returns values[code - 1], so the order of the
        // constants must follow the platform codes; anything else gives null.
        if (batteryStatusCode > 0 && batteryStatusCode <= values.length) {
            return values[batteryStatusCode - 1];
        } else {
            return null;
        }
    }

    public final BatteryHealth parseHealth(Intent batteryStatus) {
        if (batteryStatus == null) {
            return null;
        }

        BatteryHealth[] values = BatteryHealth.values();
        int batteryStatusCode = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        // Same mapping as status: values[code - 1] for codes 1 to values.length.
        if (batteryStatusCode > 0 && batteryStatusCode <= values.length) {
            return values[batteryStatusCode - 1];
        } else {
            return null;
        }
    }

    @Override
    public void stAddSample(SysStateMonitor system, ServiceStateRecord sample) {
        // lastInfo is updated before the entry is added, so getLastInfo already reflects this
        // sample.
        lastInfo = readBatteryInfo(sample);
        system.addSampleEntry(sample, lastInfo);
    }

    @Override
    public void stop() {
    }

    /**
     * Last battery status info.
     *
     * @return last battery status info,
     * can be null if not yet fetched.
     */
    public BatteryInfo getLastInfo() {
        return lastInfo;
    }
}
