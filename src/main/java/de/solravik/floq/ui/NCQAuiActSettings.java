/*
 * Shows the global settings host from FloqController as a preference screen and writes all
 * preference hosts to storage when the screen is destroyed.
 */
package de.solravik.floq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fix.std.appl.FXAapplication;

import unnamed.ColorRes;
import unnamed.FloqController;
import unnamed.PreferenceHost;
import unnamed.SettingsFragmentBase;

public final class NCQAuiActSettings extends SettingsFragmentBase
{
    public static void launch()
    {
        Activity activity = FXAapplication.getCurrentActivity();
        Intent i2 = new Intent( activity, NCQAuiActSettings.class );

        // Unlike the service screens, no intent flags are set, so each launch stacks a new
        // instance.
        activity.startActivityFromChild( activity, i2, 0 );
    }

    @Override
    public String getActivityName()
    {
        return "NCQAuiMiscSettings";
    }

    @Override
    public PreferenceHost[] getGroups()
    {
        return new PreferenceHost[]
        {
            FloqController.getSettings()
        };
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setTitle( R.string.NCQA_HOME_MENU_SETTINGS );
    }

    @Override
    public void onDestroy()
    {
        // Written before super.onDestroy, so values edited on this screen are stored while the
        // activity is still alive.
        PreferenceHost.writeAll();
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Sets the background of the content view on every resume.
        getPreferenceManager()
            .getContentView()
            .setBackgroundColor( ColorRes.background );
    }
}
