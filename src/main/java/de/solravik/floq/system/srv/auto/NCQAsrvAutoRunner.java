/*
 * Unbound Android service started by the alarm; each start command hands itself to the shared
 * NCQAsrvAutoCtrl's execute.
 */
package de.solravik.floq.system.srv.auto;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.Logger2;

public
final class NCQAsrvAutoRunner extends Service {

    @Override
    public
    IBinder onBind(final Intent intent) {
        return null;
    }
    @Override
    public
    void onCreate() {
        Logger2.info("NCQAsrvAutoRunner", "onCreate()");
    }
    @Override
    public
    void onDestroy() {
        Logger2.info("NCQAsrvAutoRunner", "onDestroy()");
    }

    @Override
    public
    void onLowMemory() {
    }

    @Override
    public
    int onStartCommand(final Intent intent, int flags, final int startId) {
        // Every start, from any intent, runs one tick of the series, and execute decides whether a
        // test actually runs.
        NCQAsrvAutoCtrl.getInstance().execute(this);

        return super.onStartCommand(intent, flags, startId);
    }
}
