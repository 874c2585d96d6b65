/*
 * Broadcast receiver that, for each broadcast it gets, re-arms or cancels the auto-test alarm
 * through restart, based on the stored active flag.
 */
package de.solravik.floq.system.srv.auto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger2;

public
final class NCQAsrvAutoStarter extends BroadcastReceiver {
    @Override
    public
    void onReceive(final Context context, final Intent intent) {
        Logger2.info("NCQAsrvAutoStarter", "onReceive()");
        NCQAsrvAutoCtrl.getInstance().restart();
    }
}
