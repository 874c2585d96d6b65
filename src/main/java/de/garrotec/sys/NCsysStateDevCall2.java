package de.garrotec.sys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import unnamed.TrackingController;
import unnamed.TriggerType;

/** Phone-call state: ringing, off-hook (the call window of the coverage boost) and finished. */
public class NCsysStateDevCall2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TrackingController controller = TrackingController.getInstance();
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (controller == null || state == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            controller.sampleIfDue(now, TriggerType.CALL_RING, null);
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            controller.cellMonitor.setCallActive(true);
            controller.sampleIfDue(now, TriggerType.CALL_HOOK, null);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            controller.cellMonitor.setCallActive(false);
            controller.sampleIfDue(now, TriggerType.CALL_FINISH, null);
        }
    }
}
