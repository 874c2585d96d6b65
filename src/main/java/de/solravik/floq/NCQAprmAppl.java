/*
 * Holds app-wide parameters: the simulate and contTest switches in the shared app config, the
 * launch and rating counters in a store of their own, and the settings and map parameter objects.
 * The constructor registers everything and then reads the shared config. registerConfig reads its
 * own store and updates the start counters straight away. shouldRate later combines those counters
 * with rateTime to decide when to ask for a rating.
 */
package de.solravik.floq;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.map.NCQAprmMap;

import fix.std.appl.FXAapplication;

import unnamed.BooleanParameter;
import unnamed.IntParam;
import unnamed.LongSetting;
import unnamed.ParamBinder;
import unnamed.PreferenceHost;
import unnamed.StringResources;
import unnamed.SwitchPrefDelegate;

public final class NCQAprmAppl {

    public enum enCnf implements PreferenceHost.PreferenceKey {
        SIMUL( R.string.NCQA_APP_SIMULATE );

        public final int id;

        private enCnf( final int id ) { this.id = id; }
        @Override public String text () { return StringResources.getString( id ); }
    }

    public final LongSetting lastStart = new LongSetting();
    public final LongSetting rateTime  = new LongSetting();
    public final IntParam rateStarts   = new IntParam();

    public final BooleanParameter simulate = new BooleanParameter();
    public final BooleanParameter contTest = new BooleanParameter();

    public final String appName;

    /**
     * These are copies taken at construction: previousStart is the start time stored before this
     * launch, and rateStartCount is the start count as read or just incremented.
     */
    public long previousStart;
    public int rateStartCount;

    public final NCQAprmSettings settings;
    public final NCQAprmMap map;

    public NCQAprmAppl(final String appName ) {
        this.appName = appName;

        settings = new NCQAprmSettings();
        map = new NCQAprmMap();

        // Read parameters
        final PreferenceHost config = FXAapplication.getInstance().getConfig();
        registerConfig( config );
        config.cnfRead();
    }

    public void registerConfig(final PreferenceHost config) {
        SwitchPrefDelegate.createWithResId( config, simulate, enCnf.SIMUL );
        SwitchPrefDelegate.createWithKey( config, contTest, "CONT_TEST" ).setDefaultValue( false );
        final PreferenceHost cnf = new PreferenceHost( NCQAprmAppl.class.getSimpleName() ) {};
        ParamBinder.bind( cnf, lastStart, "TM_LAST_START" );
        ParamBinder.bind( cnf, rateTime, "RATE_TIME" );
        ParamBinder.bind( cnf, rateStarts, "RATE_STARTS" );
        cnf.cnfRead();

        previousStart = lastStart.value;
        rateStartCount = rateStarts.value;
        lastStart.setValue( System.currentTimeMillis() );
        // A launch counts towards rating only when more than one day (86,400,000 ms) has passed
        // since the previous start, so a second launch an hour later does not increment the count.
        if( lastStart.value - previousStart > 24*60*60*1_000 ) {
            rateStarts.setValue( ++rateStartCount );
        }
    }

    //------------------------------------------------------------------------//
    // API                                                                    //
    //------------------------------------------------------------------------//

    public String getAppName() {
        return appName;
    }

    public boolean isContTest() { return contTest.value; }

    public boolean isSimulate() { return simulate.value; }

    public NCQAprmMap getMap() { return map; }

    /**
     * Returns false within 10 days of rateTime and true once 50 days have passed; in between it is
     * true only if more than 10 starts were counted, so 20 days in with 11 starts gives true.
     */
    public boolean shouldRate() {
        final long curTime = System.currentTimeMillis();
        final long rateTime = this.rateTime.value;

        // No rate time defined -> initialize rate values
        if( rateTime == 0 ) {
            resetRate();
            return false;
        }

        // Rate window not started yet?
        if( rateTime+10*24*60*60*1_000 > curTime ) {
            return false;
        }

        // Rate window times out after 50 days
        if( rateTime+50L*24*60*60*1_000 < curTime ) {
            return true;
        }

        // Otherwise, decide about the number of starts within the rate window
        return rateStartCount > 10;
    }

    public void resetRate() {
        rateTime.setValue( System.currentTimeMillis() );
        rateStarts.setValue( 0 );
    }

    public NCQAprmSettings getSettings() {
        return settings;
    }
}
