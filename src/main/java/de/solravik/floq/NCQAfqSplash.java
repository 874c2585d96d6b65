/*
 * Splash screen that gives its layout resource to the base splash activity; showSplash and
 * onCreate only delegate to the base class.
 */
package de.solravik.floq;

import android.os.Bundle;

import de.solravik.floq.ui.NCQAuiActSplash;

public final class NCQAfqSplash extends NCQAuiActSplash {

    public NCQAfqSplash() {
        super( R.layout.ncqa_view_splash );
    }

    //--[FXAgui.Activity.Splash]-------------------------------------------------------------------------

    @Override
    public boolean showSplash() { return super.showSplash(); }

    @Override
    public void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }

}
