package de.solravik.floq.system.srv.track;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger2;

/**
 * Restarts the tracking service on a broadcast,
 * if tracking is enabled.
 */
public final class NCQAsrvTrackStarter extends BroadcastReceiver {

    @Override
    public void onReceive (Context aCtx, Intent aData) {
        Logger2.info ("NCQAsrvTrackStarter", "onReceive()");
        NCQAsrvTrackCtrl lMgr = NCQAsrvTrackCtrl.getInstance ();
        if (!lMgr.isEnabled ()) return ;
        // setActive(true) stops any running tracking before starting the service again.
        lMgr.setActive (true);
    }
}
