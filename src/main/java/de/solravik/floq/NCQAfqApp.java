/*
 * Application entry point: the constructor binds the home activity, app label and notification
 * icon. onCreate then starts the background message service and sets the upload and tracking
 * options before the base application initialises.
 */
package de.solravik.floq;

import android.os.Build;

import de.solravik.floq.mq.MQservice;
import de.solravik.floq.mq.MQsrvAct;
import de.solravik.floq.mq.MQsrvJob;
import de.solravik.floq.ui.NCQAuiAppl;

import fix.std.appl.FXAapplication;

import unnamed.ServiceLauncher;

public final class NCQAfqApp extends NCQAuiAppl<NCQAfqActivity> {

    public NCQAfqApp() {
        super( NCQAfqActivity.class, "FLOQ", R.drawable.ic_notification );
    }

    @Override
    public void onCreate() {
        // The job class is passed only on API 21 and above; older devices get null instead.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) { // API 21
            ServiceLauncher.launch( this, getAppKey(), FXAapplication.getAppName(), MQservice.class, MQsrvAct.class, MQsrvJob.class );
        } else {
            ServiceLauncher.launch( this, getAppKey(), FXAapplication.getAppName(), MQservice.class, MQsrvAct.class, null );
        }
        ServiceLauncher.setUploadUrl( "https://upload.traffic-server.example/upload2_traffic.php" );
        ServiceLauncher.setTrackingEnabled( true );
        super.onCreate();
    }

}
