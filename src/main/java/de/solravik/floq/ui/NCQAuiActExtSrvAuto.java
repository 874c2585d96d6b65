/*
 * Shows the preferences of the automatic service controller's config and keeps the title of the
 * first category in step with that controller. onCreate registers a notifier on the config; each
 * change calls updateView, and onDestroy removes the notifier and writes all preference hosts.
 * updateView stops any running service, marks the screen as started and picks the title from the
 * controller's active state. On back, the started flag decides whether the controller is activated
 * again before the main activity is brought to front.
 */
package de.solravik.floq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceCategory;

import de.solravik.floq.system.srv.auto.NCQAsrvAutoCtrl;

import fix.std.appl.FXAapplication;

import unnamed.ColorRes;
import unnamed.MessageDialogs;
import unnamed.PreferenceHost;
import unnamed.Report;
import unnamed.SettingsFragmentBase;

public final class NCQAuiActExtSrvAuto extends SettingsFragmentBase
{
    /**
     * Singleton controller; its config supplies both the shown preferences and the category title.
     */
    public final NCQAsrvAutoCtrl ctrl = NCQAsrvAutoCtrl.getInstance();

    public final PreferenceHost.Notifier ctrlListener = new PreferenceHost.Notifier()
    {
        @Override
        public void onChanged()
        {
            updateView();
        }
    };
    /**
     * Set only by updateView, so it turns true once the config has reported a change while this
     * screen exists.
     */
    public boolean started;

    public static void launch()
    {
        Activity activity = FXAapplication.getCurrentActivity();

        Intent i2 = new Intent( activity, NCQAuiActExtSrvAuto.class );
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of this screen forward instead of
        // stacking a second copy.
        i2.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_SINGLE_TOP );
        activity.startActivityFromChild( activity, i2, 0 );
    }

    @Override
    public String getActivityName()
    {
        return "NCQAuiActExtAutoTest";
    }

    @Override
    public PreferenceHost[] getGroups()
    {
        return new PreferenceHost[]
        {
            NCQAsrvAutoCtrl.getInstance().getConfig()
        };
    }

    public final void updateView()
    {
        started = true;

        ctrl.stopIfRunning();

        // The first preference on the screen must be a PreferenceCategory, otherwise this cast
        // throws.
        PreferenceCategory pc = (PreferenceCategory)getPreferenceManager()
            .getPreferenceScreen()
            .getPreference( 0 );

        if( ctrl.isActive() ) {

            pc.setTitle(
                getString( R.string.NCQA_EXT_COMMON_RESTART_MSG,
                    ctrl.getConfig().getTranslName() ) );

            // While active, a disabled GPS is flagged with a long toast on every view update.
            if( !Report.getInstance().isGpsEnabled() ) {
                MessageDialogs.showFormattedLongToast(
                    R.string.NCQA_SPEEDTEST_NO_GPS_TOAST );
            }
        }
        else {

            pc.setTitle(
                ctrl.getConfig().getTranslName() );
        }
    }

    @Override
    public void onBackPressed()
    {
        if( started && ctrl.isActive() ) {

            ctrl.setActive( true );
        }

        Intent i2 = new Intent( this, FXAapplication.getActivityClass() );

        i2.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_SINGLE_TOP );
        startActivity( i2 );
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setTitle( R.string.NCQA_EXT_AUTOTEST_TITLE );

        ctrl.getConfig().nfAdd( ctrlListener );
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Pairs with nfAdd in onCreate, so later config changes no longer call updateView on this
        // finished screen.
        ctrl.getConfig().nfDel( ctrlListener );
        PreferenceHost.writeAll();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        getPreferenceManager()
            .getView()
            .setBackgroundColor( ColorRes.background );

        // Coming back to the screen with the controller inactive stops any run still going.
        if( !ctrl.isActive() ) {
            ctrl.stopIfRunning();
        }
    }
}
