package de.garrotec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MqLib;
import unnamed.TrackingController;

/** The monitoring's wake-up alarm: a timer sample, or a restart of the service if it is gone. */
public class NCmqAlarm extends BroadcastReceiver {
    public static final String ACTION = "de.garrotec.mq.ALARM";

    @Override
    public void onReceive(Context context, Intent intent) {
        TrackingController controller = TrackingController.getInstance();
        if (controller != null && controller.isCollecting()) {
            controller.sampleOnTimer();
        } else if (MqLib.isEnabled()) {
            MqLib.apply();
        }
    }
}
