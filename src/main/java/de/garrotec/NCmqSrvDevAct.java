package de.garrotec;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import app.telephony.SysStateMonitor;
import unnamed.ActivityState;
import unnamed.TrackingController;

/**
 * Receives activity recognition results: the device is still or moving (and how), which picks the
 * still or motion sampling interval.
 */
public class NCmqSrvDevAct extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ActivityRecognitionResult.hasResult(intent)) {
            DetectedActivity detected = ActivityRecognitionResult.extractResult(intent).getMostProbableActivity();
            ActivityState state;
            switch (detected.getType()) {
                case DetectedActivity.STILL:
                    state = ActivityState.still;
                    break;
                case DetectedActivity.ON_FOOT:
                case DetectedActivity.WALKING:
                    state = ActivityState.walking;
                    break;
                case DetectedActivity.RUNNING:
                    state = ActivityState.running;
                    break;
                case DetectedActivity.ON_BICYCLE:
                    state = ActivityState.bicycle;
                    break;
                case DetectedActivity.IN_VEHICLE:
                    state = ActivityState.vehicle;
                    break;
                default:
                    state = ActivityState.unknown;
            }
            SysStateMonitor monitor = SysStateMonitor.getMonitor();
            boolean startsMoving = monitor.activity == ActivityState.still && state != ActivityState.still;
            monitor.activity = state;
            monitor.activityConfidence = detected.getConfidence();
            TrackingController controller = TrackingController.getInstance();
            if (startsMoving && controller != null) {
                controller.nextSample = 0;
                controller.sampleOnTimer();
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
