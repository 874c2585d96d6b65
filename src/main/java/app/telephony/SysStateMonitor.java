package app.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityState;
import unnamed.AppContext;
import unnamed.BatteryMonitor;
import unnamed.CellInfoSampler;
import unnamed.FusedLocationSource;
import unnamed.RadioServiceState;
import unnamed.SensorSampler;
import unnamed.ServiceStateRecord;
import unnamed.StateSampler;
import unnamed.TelephonyMonitor.CallState;
import unnamed.TelephonyMonitor.DataActivity;
import unnamed.TelephonyMonitor.DataConnectionState;
import unnamed.TriggerType;
import unnamed.WifiState;
import unnamed.WifiStateSampler;

/**
 * The device state of the passive monitoring: it runs the samplers (cells, Wi-Fi, sensors,
 * position, battery) and builds one state record with their entries per sample.
 */
public final class SysStateMonitor {
    public static final SysStateMonitor MONITOR = new SysStateMonitor();
    public final List<StateSampler> samplers = new ArrayList<>();
    public ActivityState activity = ActivityState.unknown;
    public int activityConfidence = -1;
    public ServiceState serviceState;

    public static SysStateMonitor getMonitor() {
        return MONITOR;
    }

    public boolean isFlightMode() {
        return Settings.Global.getInt(AppContext.getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public void addSampleEntry(ServiceStateRecord record, ServiceStateRecord.Record<?> entry) {
        if (entry != null) {
            record.getChildren().add(entry);
        }
    }

    public synchronized void start() {
        if (samplers.isEmpty()) {
            samplers.add(new CellInfoSampler());
            samplers.add(new WifiStateSampler());
            samplers.add(new SensorSampler());
            samplers.add(new FusedLocationSource());
            samplers.add(BatteryMonitor.getInstance());
        }
        for (StateSampler sampler : samplers) {
            sampler.start();
        }
    }

    public synchronized void stop() {
        for (StateSampler sampler : samplers) {
            sampler.stop();
        }
    }

    /** Takes one sample: the state record of now with each sampler's entry. */
    public synchronized ServiceStateRecord sample(TriggerType type, Boolean internetAvailable) {
        ServiceStateRecord record = newRecord(type, internetAvailable);
        for (StateSampler sampler : samplers) {
            sampler.stPrepare();
        }
        for (StateSampler sampler : samplers) {
            try {
                sampler.stAddSample(this, record);
            } catch (RuntimeException e) {
                unnamed.Logger2.warningException("NCsysStateMon", e);
            }
        }
        return record;
    }

    @SuppressLint("MissingPermission")
    public ServiceStateRecord newRecord(TriggerType type, Boolean internetAvailable) {
        Context context = AppContext.getContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wm = AppContext.getWifiManager();
        CallState call = CallState.unknown;
        DataActivity activityOfData = null;
        DataConnectionState connection = null;
        boolean roaming = false;
        try {
            call = CallState.fromValue(tm.getCallState());
            activityOfData = DataActivity.getAll().get(tm.getDataActivity());
            connection = DataConnectionState.getAll().get(tm.getDataState());
            roaming = tm.isNetworkRoaming();
        } catch (RuntimeException e) {
            // no permission or no such value
        }
        WifiState wifi = WifiState.values()[Math.min(wm.getWifiState(), WifiState.unknown.ordinal())];
        if (wm.getConnectionInfo() != null && wm.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED) {
            wifi = WifiState.connected;
        }
        RadioServiceState radio = serviceState == null ? RadioServiceState.unknown : RadioServiceState.of(serviceState.getState());
        return new ServiceStateRecord(System.currentTimeMillis(), type, radio, activity, activityConfidence, call,
                activityOfData, connection, roaming, wifi, type == TriggerType.INTERNET_AVAILABILITY ? internetAvailable : null);
    }
}
