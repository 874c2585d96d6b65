package unnamed;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import app.coverage.ServerControl;

/** Sets the passive monitoring up for the app: its services and upload URL. */
public final class ServiceLauncher {
    public static final int JOB_ID = 0x4d51;
    public static Context context;
    public static Class<? extends Service> mainService;
    public static Class<? extends Service> activityService;
    public static boolean trackingEnabled;
    public static String uploadUrl;
    public static ServerControl control;

    /** The job service (API 21+, may be null) uploads the files every 6 hours on any network. */
    public static void launch(Context app, String key, String name, Class<? extends Service> main,
            Class<? extends Service> activity, Class<? extends Service> job) {
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        mainService = main;
        activityService = activity;
        if (job != null) {
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(
                    new JobInfo.Builder(JOB_ID, new ComponentName(context, job)).setPeriodic(6 * 3600 * 1000L)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
        }
    }

    /** The parameters, read from their prefs on first use (the app context is set by then). */
    public static synchronized ServerControl getControl() {
        if (control == null) {
            control = new ServerControl();
            if (uploadUrl != null) {
                control.uploadUrl.setValue(uploadUrl);
            }
        }
        return control;
    }

    public static void setUploadUrl(String url) {
        uploadUrl = url;
        if (control != null) {
            control.uploadUrl.setValue(url);
        }
    }

    public static void setTrackingEnabled(boolean enabled) {
        trackingEnabled = enabled;
        if (control != null) {
            MqLib.apply();
        }
    }
}
