/*
 * Home screen activity: the constructor hands four menu entries to HomeActivity, and onCreate sets
 * the drawer title once the base class has finished its own creation.
 */
package de.solravik.floq;

import android.os.Bundle;

import unnamed.HomeActivity;

public final class NCQAfqActivity extends HomeActivity {

    public NCQAfqActivity() {
        super(
                MenuItem2.drwContract,
                MenuItem2.tabMap,
                MenuItem2.drwCommunity,
                MenuItem2.drwSrvAuto
        );
    }

    //------------------------------------------------------------------------//
    // Activity / lifecycle-control                                           //
    //------------------------------------------------------------------------//

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // The title is set after super.onCreate so that the base setup runs first.
        setTitle( R.string.NCQA_drawer_title );
    }
}
