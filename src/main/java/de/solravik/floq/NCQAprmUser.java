/*
 * Process-wide user profile kept in its own preference group: age, gender, contract, provider and
 * SIM serial, plus the speed, volume and next-show time for the contract query dialog. The
 * constructor binds each field to a key, reads stored values, then runs _ctrInit, which compares
 * the current SIM serial with the stored one. A changed SIM resets the next-show time so that
 * ctrShowDialog reports true again. The ctrSetNextDlgTime methods push that time a week or a year
 * ahead.
 */
package de.solravik.floq;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import androidx.core.content.ContextCompat;

import unnamed.AppContext;
import unnamed.IntParam;
import unnamed.ListPreferenceSetting;
import unnamed.LongSetting;
import unnamed.ParamBinder;
import unnamed.PreferenceHost;
import unnamed.EnumSelector;
import unnamed.StringParam;
import unnamed.TelephonyMonitor;
import unnamed.UrlBinder;
import unnamed.UserAge;
import unnamed.UserContract;
import unnamed.UserGender;

public final class NCQAprmUser extends PreferenceHost {

    /**
     * Created when the class loads; ref() returns this instance, though the public constructor
     * still allows other instances.
     */
    public static final NCQAprmUser _sThis = new NCQAprmUser();

    public static NCQAprmUser ref() {
        return _sThis;
    }

    public NCQAprmUser() {
        // Fields declared below the constructor are still initialised before this body runs,
        // because Java runs instance initialisers right after the super call.
        super( NCQAprmUser.class.getSimpleName() );

        //--- age, gender, contract --------------------------------------//

        ListPreferenceSetting.createFromKey( this, _mUsrAge, "USR_AGE"      );
        ListPreferenceSetting.createFromKey( this, _mUsrGnd, "USR_GENDER"   );
        ListPreferenceSetting.createFromKey( this, _mUsrCtr, "USR_CONTRACT" );
        UrlBinder.bind(                      this, _mUsrPrv, "USR_PROVIDER" );
        UrlBinder.bind(                      this, _mSimNumber, "SIM_NUMBER" );

        //--- contract query dialog --------------------------------------//

        ParamBinder.bind(  this, _mCtrSpeed   , "CONT_SPEED"  );
        ParamBinder.bind(  this, _mCtrVolume  , "CONT_VOLUME" );
        ParamBinder.bind(  this, _mCtrNextTime, "SHOW_CONT"   );


        // Stored values must be read before _ctrInit, since it compares against the saved SIM
        // serial.
        cnfRead();
        _ctrInit();

    }

    //------------------------------------------------------------------------//
    // private                                                                //
    //------------------------------------------------------------------------//

    public final EnumSelector<UserAge> _mUsrAge = EnumSelector.of( UserAge.all() );

    public final EnumSelector<UserGender> _mUsrGnd = EnumSelector.of( UserGender.all() );

    public final EnumSelector<UserContract>
        _mUsrCtr = EnumSelector.of( UserContract.all() );

        public final StringParam _mUsrPrv = new StringParam();
        public final StringParam _mSimNumber = new StringParam();
        public final IntParam    _mCtrVolume = new IntParam();
        public final IntParam    _mCtrSpeed  = new IntParam();
        /**
         * Defaults to -1, which lies before the current time, so ctrShowDialog returns true until
         * a next-show time is set.
         */
        public final LongSetting _mCtrNextTime = new LongSetting( -1L );


        //------------------------------------------------------------------------//
        // contract query dialog                                                  //
        //------------------------------------------------------------------------//

        @SuppressLint( "MissingPermission" )
        public final void _ctrInit()
        {
            // Runs only when READ_PHONE_STATE is granted and the device is below API 29 (Q);
            // otherwise the stored serial and next-show time stay as they were read.
            if( ContextCompat.checkSelfPermission( AppContext.getContext(), Manifest.permission.READ_PHONE_STATE ) == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ) {

                final TelephonyManager tm = TelephonyMonitor.getTelephonyManager();
                final String simNumber;

                simNumber = tm.getSimSerialNumber();
                // If no serial can be read, the stored state is left unchanged.
                if( simNumber == null ) { return; }

                // unchanged sim number?
                if( simNumber.equals( _mSimNumber.value ) )
                {
                    return;
                }

                // sim number different - new sim card?
                _mSimNumber.setFromString( simNumber );
                // Resetting to -1 makes ctrShowDialog true, so the dialog asks again for the new
                // SIM.
                _mCtrNextTime.setValue( -1L );

            }
        }

        public int ctrGetSpeed() { return _mCtrSpeed.value; }
        public int ctrGetVolume() { return _mCtrVolume.value; }

        public void ctrSetNextDlgTimeLong() {
            // The 365L keeps the product in long: 365 days is 31,536,000,000 ms, which is beyond
            // int range.
            _mCtrNextTime.setValue( System.currentTimeMillis() + 365L*24*60*60*1_000 );
        }

        public void ctrSetNextDlgTimeShort() {
            // Sets the time seven days ahead, that is now plus 604,800,000 ms.
            _mCtrNextTime.setValue( System.currentTimeMillis() + 7L*24*60*60*1_000 );
        }

        public void ctrSetSpeed( final int speed ) {
            _mCtrSpeed.setValue( speed );
        }

        public void ctrSetVolume( final int volume ) {
            _mCtrVolume.setValue( volume );
        }

        public boolean ctrShowDialog() {
            // True once the stored next-show time lies in the past.
            return _mCtrNextTime.value < System.currentTimeMillis();
        }

        //------------------------------------------------------------------------//
        // API                                                                    //
        //------------------------------------------------------------------------//

        public UserAge getAge() {
            return _mUsrAge.getSelected();
        }

        public UserContract getContract() {
            return _mUsrCtr.getSelected();
        }

        public UserGender getGender() {
            return _mUsrGnd.getSelected();
        }

        public String getProvider() {
            return _mUsrPrv.value;
        }

        public void setAge( final UserAge age ) {
            _mUsrAge.setSelected( age );
        }

        public void setGender( final UserGender gender ) {
            _mUsrGnd.setSelected( gender );
        }

        public void setContract( final UserContract contract ) {
            _mUsrCtr.setSelected( contract );
        }

        public void setProvider( final String provider ) {
            _mUsrPrv.setFromString( provider );
        }



    }
