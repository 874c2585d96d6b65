package de.garrotec;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AppContext;
import unnamed.ServiceLauncher;
import unnamed.TrackingController;
import unnamed.TriggerType;

/**
 * The main service of the passive monitoring: while it runs, TrackingController collects. Its
 * start commands are the ServiceAction names; without one it takes an external sample.
 */
public class NCmqSrvMgr extends Service {
    public enum ServiceAction {
        SYNC,
        START_GPS_SRV,
        STOP_GPS_SRV
    }

    public static boolean starting;
    public static boolean gpsMode;

    public static boolean isServiceStarting() {
        return starting;
    }

    public static void startService(ServiceAction action) {
        Context context = AppContext.getContext();
        context.startService(new Intent(context, ServiceLauncher.mainService).setAction(action.name()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        starting = true;
        try {
            TrackingController.start(this);
        } finally {
            starting = false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (ServiceAction.SYNC.name().equals(action)) {
            new Thread("MCsrvUpload") {
                @Override
                public void run() {
                    TrackingController.upload();
                }
            }.start();
        } else if (ServiceAction.START_GPS_SRV.name().equals(action)) {
            gpsMode = true;
        } else if (ServiceAction.STOP_GPS_SRV.name().equals(action)) {
            gpsMode = false;
        } else {
            TrackingController.getInstance().sampleIfDue(System.currentTimeMillis(), TriggerType.EXTERNAL, null);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        TrackingController.stop();
        gpsMode = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
