package de.garrotec.sys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TrackingController;
import unnamed.TriggerType;

/** Location broadcasts (provider changes, location updates): a LOCATION sample. */
public class NCmqGPSBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TrackingController controller = TrackingController.getInstance();
        if (controller != null) {
            controller.sampleIfDue(System.currentTimeMillis(), TriggerType.LOCATION, null);
        }
    }
}
