/*
 * Android service with no binding whose only job is to hand itself to the tracking controller on
 * every start command. The controller then checks the switch and starts or stops tracking.
 */
package de.solravik.floq.system.srv.track;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.Logger2;

/**
 * Service hosting the background tracking.
 */
public final class NCQAsrvTrackRunner extends Service {

    /* ------------------------------------------------------------ */

    @Override
    public IBinder onBind (Intent aIntent) {
        return (null);
    }
    @Override
    public void onCreate () {
        Logger2.debug ("NCQAsrvTrackRunner", "onCreate()");
    }
    @Override
    public void onDestroy () {
        Logger2.debug ("NCQAsrvTrackRunner", "onDestroy()");
    }
    @Override
    public void onLowMemory () {
        Logger2.debug ("NCQAsrvTrackRunner", "onLowMemory()");
    }

    /**
     * Entry for service operation.
     * 
     * Hands this service to the tracking controller.
     */
    @Override
    public int onStartCommand (Intent aIntent, int flags, int startId) {
        Logger2.debug ("NCQAsrvTrackRunner", "onStart()");
        NCQAsrvTrackCtrl track = NCQAsrvTrackCtrl.getInstance ();
        // attachRunner may call stopSelf on this service right away if tracking has been switched
        // off.
        track.attachRunner (this);

        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again.
        return (START_STICKY);
    }

}
