package de.garrotec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MqLib;

/** Restarts the monitoring after boot when it is enabled. */
public class NCmqBoot extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (MqLib.isEnabled()) {
            MqLib.apply();
        }
    }
}
