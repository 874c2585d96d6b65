package unnamed;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.ServiceState;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import com.google.android.gms.location.ActivityRecognition;

import app.coverage.CellMonitor;
import app.coverage.ServerControl;
import app.telephony.SysStateMonitor;
import de.garrotec.NCmqAlarm;

/**
 * The hub of the passive monitoring while its service runs: it takes samples on the timer
 * (ServerControl's still or motion interval) and on events, writes them to the day's .nq2 file,
 * feeds the coverage boost (CellMonitor) and uploads the files to ServerControl's upload URL.
 */
public final class TrackingController {
    public static final String TAG = "MCsrvTracking";
    public static final String FILE_PREFIX = "mq";
    public static TrackingController instance;

    public final Context context;
    public final ServerControl settings;
    public final CellMonitor cellMonitor;
    public final DailyLogFile logFile = new DailyLogFile(FILE_PREFIX);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<TriggerType, Long> lastSamples = new EnumMap<>(TriggerType.class);
    public final String deviceId;
    public boolean collecting;
    public long nextSample;
    public TriggerType currentTrigger = TriggerType.TIMER;

    public final Runnable timer = new Runnable() {
        @Override
        public void run() {
            sampleOnTimer();
            handler.postDelayed(this, getInterval());
        }
    };

    public TrackingController(Context context) {
        this.context = context;
        this.settings = ServiceLauncher.getControl();
        SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String id = prefs.getString("DID", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("DID", id).apply();
        }
        deviceId = id;
        instance = this;
        cellMonitor = new CellMonitor(this);
    }

    public static TrackingController getInstance() {
        return instance;
    }

    /** Starts collecting: the samplers, the in-process timer and the wake-up alarm. */
    public static synchronized TrackingController start(Context context) {
        TrackingController controller = instance != null ? instance : new TrackingController(context);
        if (!controller.collecting) {
            controller.collecting = true;
            SysStateMonitor.getMonitor().start();
            controller.handler.postDelayed(controller.timer, controller.getInterval());
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + controller.getInterval(), controller.getInterval(), controller.alarmIntent());
            controller.requestActivityUpdates();
        }
        return controller;
    }

    public static synchronized void stop() {
        TrackingController controller = instance;
        if (controller != null && controller.collecting) {
            controller.collecting = false;
            controller.handler.removeCallbacks(controller.timer);
            ((AlarmManager) controller.context.getSystemService(Context.ALARM_SERVICE)).cancel(controller.alarmIntent());
            SysStateMonitor.getMonitor().stop();
        }
    }

    /** Activity recognition results go to the activity service; without Play services there are none. */
    public void requestActivityUpdates() {
        if (ServiceLauncher.activityService == null) {
            return;
        }
        try {
            PlayServices.init();
            ActivityRecognition.getClient(context).requestActivityUpdates(settings.sampleMotionMs.value,
                    PendingIntent.getService(context, 1, new Intent(context, ServiceLauncher.activityService),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        } catch (RuntimeException e) {
            Logger2.warningException(TAG, e);
        }
    }

    public PendingIntent alarmIntent() {
        return PendingIntent.getBroadcast(context, 0, new Intent(NCmqAlarm.ACTION).setPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public ServerControl getSettings() {
        return settings;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isCollecting() {
        return collecting;
    }

    public int getMaxCellCount() {
        return CellInfoSampler.maxCellCount;
    }

    /** The motion interval while the device moves, else the still interval. */
    public long getInterval() {
        ActivityState activity = SysStateMonitor.getMonitor().activity;
        boolean moving = activity != ActivityState.unknown && activity != ActivityState.still;
        return moving ? settings.sampleMotionMs.value : settings.sampleStillMs.value;
    }

    public void sampleOnTimer() {
        sampleIfDue(System.currentTimeMillis(), TriggerType.TIMER, null);
    }

    /**
     * Samples unless collecting is off, a timer sample is not yet due, or the trigger's own
     * minimum spacing (TriggerType.durationMs) has not passed. Returns whether it sampled.
     */
    public synchronized boolean sampleIfDue(long now, TriggerType type, Object extra) {
        if (!collecting || (type == TriggerType.TIMER && now < nextSample)) {
            return false;
        }
        Long last = lastSamples.get(type);
        if (last != null && type.durationMs > 0 && now - last < type.durationMs) {
            return false;
        }
        lastSamples.put(type, now);
        if (type == TriggerType.TIMER) {
            nextSample = now + getInterval();
        }
        currentTrigger = type;
        ServiceStateRecord record = SysStateMonitor.getMonitor().sample(type, extra instanceof Boolean ? (Boolean) extra : null);
        write(record);
        return true;
    }

    /** Appends the record to the day's file; a new file starts with the permissions record. */
    public synchronized void write(ServiceStateRecord record) {
        boolean fresh = logFile.needsRewrite();
        try {
            ReaderFactory.Writer writer = new ReaderFactory().append(logFile.getFile());
            try {
                if (fresh) {
                    writer.writeBundle(currentPermissions());
                }
                writer.writeBundle(record);
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            Logger2.warningException(TAG, e);
        }
    }

    public PermissionsInfo currentPermissions() {
        return new PermissionsInfo(granted(Manifest.permission.READ_PHONE_STATE), granted(Manifest.permission.ACCESS_FINE_LOCATION),
                granted(Manifest.permission.GET_ACCOUNTS), ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED,
                granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION) ? PermissionStatus.GRANTED : PermissionStatus.DENIED);
    }

    public boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void recordEvent(int id, CellInfo2 cell) {
        cellMonitor.checkBoost(currentTrigger, cell);
    }

    public void onServiceStateChanged(int slot, ServiceState serviceState) {
        if (slot == 0) {
            SysStateMonitor.getMonitor().serviceState = serviceState;
        }
        cellMonitor.onServiceStateChanged(slot, serviceState);
    }

    /** Called on each signal change of a slot: lets the coverage boost sample that slot's cell. */
    public void setBatteryLevel(int slot) {
        cellMonitor.sampleCells(slot);
    }

    /**
     * Sends every .nq2 file to the upload URL as multipart field "file"; files of earlier days are
     * deleted once sent, and any older than holdDays anyway. Returns the number sent.
     */
    public static int upload() {
        ServerControl control = ServiceLauncher.getControl();
        if (control.configLoad.value && !control.configBlock.value) {
            loadConfig(control);
        }
        File[] files = AppContext.getStorageDir().listFiles();
        int sent = 0;
        String today = instance != null && instance.logFile.getFile() != null ? instance.logFile.getFile().getName() : null;
        for (File file : files == null ? new File[0] : files) {
            if (!file.getName().startsWith(FILE_PREFIX + "_") || !file.getName().endsWith(".nq2")) {
                continue;
            }
            if (send(file, control.uploadUrl.value)) {
                sent++;
                if (!file.getName().equals(today)) {
                    file.delete();
                }
            } else if (System.currentTimeMillis() - file.lastModified() > control.holdDays.value * 86400000L) {
                file.delete();
            }
        }
        return sent;
    }

    /**
     * Reads the MQ config (JSON object, GET configUrl): each key that names a parameter of
     * ServerControl (e.g. URL_UPLOAD2) sets it; the result is saved.
     */
    public static boolean loadConfig(ServerControl control) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(control.configUrl.value).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            JSONObject json;
            try (InputStream in = connection.getInputStream()) {
                json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            } finally {
                connection.disconnect();
            }
            for (BasePreference item : control.getParams().getItems()) {
                if (json.has(item.getKey())) {
                    item.setValue(json.getString(item.getKey()), false);
                }
            }
            control.saveParams();
            return true;
        } catch (Exception e) {
            Logger2.warningException(TAG, e);
            return false;
        }
    }

    public static boolean send(File file, String url) {
        String boundary = "----nq2" + System.nanoTime();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                DataOutputStream data = new DataOutputStream(out);
                data.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    data.write(buffer, 0, n);
                }
                data.writeBytes("\r\n--" + boundary + "--\r\n");
                data.flush();
            }
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Logger2.warningException(TAG, e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
