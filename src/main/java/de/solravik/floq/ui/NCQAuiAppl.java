/*
 * Application base that wires the analytics and tracking preferences into FloqController's
 * settings and shows a consent dialog for them. onCreate binds both parameters, reads the settings
 * and adds a notifier that runs applyPrefs on every change; applyPrefs shows the dialog when
 * showDialogPref turns true and always passes enabledPref to MqLib. The dialog's buttons store the
 * choice, clear showDialogPref and write the settings. Test phase callbacks call syncTracking,
 * which syncs MqLib only while tracking is enabled.
 */
package de.solravik.floq.ui;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fix.std.appl.FXAapplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppContext;
import unnamed.AppInit;
import unnamed.AuthAccessorHolder;
import unnamed.BasePreferenceActivity;
import unnamed.BooleanParameter;
import unnamed.DataHolder;
import unnamed.FloqAuthAccessor;
import unnamed.FloqController;
import unnamed.HomeActivity;
import unnamed.MessageDialogs;
import unnamed.MqLib;
import unnamed.NetworkUtils;
import unnamed.PopupDialog;
import unnamed.PreferenceHost;
import unnamed.SettingsFragmentBase;
import unnamed.MeasurementKind;
import unnamed.StringResources;
import unnamed.SwitchPrefDelegate;
import unnamed.TestController;
import unnamed.TransactionState;

public abstract class NCQAuiAppl<C extends HomeActivity>
    extends FXAapplication<FXAapplication.Config>
{
    /**
     * Keys for the two switch preferences; text() looks up the resource string on each call.
     */
    public enum enPrm
        implements PreferenceHost.PreferenceKey
    {
        MQ_SHOW_DLG2( R.string.MQLIB_SHOW_DLG ),
        MQ_ENABLED( R.string.MQLIB_ENABLED ),
        ;

        public final int id;

        enPrm( int id )
        {
            this.id = id;
        }

        @Override
        public String text()
        {
            return StringResources.getString( id );
        }
    }


    /**
     * Set by the constructor, so getInstance2 returns null until an application object exists.
     */
    public static NCQAuiAppl<? extends HomeActivity> instance2;

    public static final Date buildDate2;

    static {
        // A parse failure falls back to the current time, so the final field is always assigned.
        Date temp;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.GERMAN );
            temp = dateFormat.parse( "2021-01-18 17:30:15" );
        }
        catch( Throwable ex ) {
            temp = new Date();
        }
        buildDate2 = temp;
    }


    /**
     * Defaults to true, so the consent dialog is due until a button in it has been pressed.
     */
    public final BooleanParameter showDialogPref = new BooleanParameter( true );

    /**
     * Last showDialogPref value handled by applyPrefs; compared with the current value to notice
     * an actual change.
     */
    public boolean flagState;

    public final BooleanParameter enabledPref = new BooleanParameter();


    public NCQAuiAppl(
        Class<C> activityClass, String appName, int appCode )
    {
        super( activityClass, appName, appCode, buildDate2 );
        instance2 = this;
    }


    public static NCQAuiAppl<? extends HomeActivity>
    getInstance2()
    {
        return instance2;
    }

    /**
     * Called from the settings notifier. Only a change of showDialogPref counts: with flagState
     * false and showDialogPref true, flagState becomes true and a new thread calls
     * showAnalyticsDialog, which reposts itself to the main looper. A change back to false only
     * updates flagState.
     */
    public final void applyPrefs()
    {
        if( showDialogPref.value != flagState ) {

            flagState = showDialogPref.value;

            if( flagState ) {
                new Thread()
                {
                    @Override
                    public void run()
                    {
                        showAnalyticsDialog();
                    }
                }.start();
            }
        }

        // Runs on every call, not just on changes, so MqLib always follows the stored switch.
        MqLib.setEnabled(enabledPref.value);
    }

    /**
     * Called from test phase callbacks; with tracking disabled no sync is sent.
     */
    public final void syncTracking()
    {
        if( enabledPref.value ) {
            MqLib.sync();
        }
    }

    public String getAppKey()
    {
        return "floq2";
    }

    public void showAnalyticsDialog()
    {
        // Returns early once the user has answered, so queued calls show no second dialog.
        if( !showDialogPref.value ) {
            return;
        }
        /*
        show only in main thread
        */
        else if( Looper.getMainLooper().getThread() != Thread.currentThread() ) {

            (new Handler( Looper.getMainLooper() )).post( new Runnable()
            {
                @Override
                public void run()
                {
                    showAnalyticsDialog();
                }
            } );

            return;
        }

        /* assets */
        final Resources appResources = getResources();

        final String text = appResources.getString(
            R.string.NCQA_ANALYTICS_TEXT );

        /* dialog */
        final WebView webView = new WebView( FXAapplication.getActivity() );

        /* html text */
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            text,
            "text/html",
            "UTF-8",
            null );

        /* setup client */
        webView.setWebViewClient( new WebViewClient()
        {
            @Override
            public void onLoadResource( WebView view, String url )
            {
                String substitude;

                // A page resource whose URL ends with one of three resource names makes the view
                // reload with that string instead; any other URL leaves the page as it is.
                if( url.endsWith( "NCQA_ANALYTICS_TEXT" ) ) {
                    substitude = appResources.getString(
                        R.string.NCQA_ANALYTICS_TEXT );
                }
                else
                if( url.endsWith( "NCQA_ANALYTICS_DATA" ) ) {
                    substitude = appResources.getString(
                        R.string.NCQA_ANALYTICS_DATA );
                }
                else
                if( url.endsWith( "NCQA_ANALYTICS_HASH" ) ) {
                    substitude = appResources.getString(
                        R.string.NCQA_ANALYTICS_HASH );
                }
                else {
                    substitude = null;
                }

                if( substitude != null ) {

                    webView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        substitude,
                        "text/html",
                        "UTF-8",
                        null );
                }
            }
        } );

        /* support browsing the documentation */
        webView.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_BACK ) {

                    // No history means the key is not consumed and the back press goes on to the
                    // dialog.
                    if( !webView.canGoBack() ) {
                        return false;
                    }

                    // Back goes to the main analytics text, not one step back in history.
                    webView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        text,
                        "text/html",
                        "UTF-8",
                        null );

                    return true;
                }

                return false;
            }
        } );

        /* callback */
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick( DialogInterface dialog, int which )
            {
                // Accept enables tracking; the negative button, the only other one on this
                // non-cancelable dialog, disables it.
                boolean enabled = (which == DialogInterface.BUTTON_POSITIVE);

                enabledPref.setValue( enabled );

                showDialogPref.setValue( false );
                // flagState is kept equal to showDialogPref, so applyPrefs, reached through the
                // notifier after nfApply, sees no change and does not open the dialog again.
                flagState = showDialogPref.value;

                PreferenceHost settings = FloqController.getSettings();

                // Notifies listeners, including the one that calls applyPrefs and so passes the
                // new choice to MqLib, then writes the settings.
                settings.nfApply();
                settings.cnfWrite();

                /* request the background location permission */
                AppContext.requestPermission( FXAapplication.getCurrentActivity(),
                    AppContext.Permission.ACCESS_BACKGROUND_LOCATION );

                BasePreferenceActivity activity = FXAapplication.getCurrentActivity();
                // An open settings screen is refreshed so its switches show the stored values.
                if( activity instanceof SettingsFragmentBase ) {
                    ((SettingsFragmentBase)activity).refresh();
                }
            }
        };

        PopupDialog.Builder builder = new PopupDialog.Builder(
            FXAapplication.getActivity() );

        builder.setPositive( R.string.NCQA_ANALYTICS_BTN_ACCEPT, listener );
        builder.setNegative( R.string.NCQA_ANALYTICS_BTN_DENIED, listener );
        builder.setTitle( R.string.NCQA_ANALYTICS_HEADER );
        builder.setCancelable( false );
        builder.setView( webView );
        builder.create().show();
    }

    @Override
    public boolean checkFileSystem()
    {
        // The base check still decides; an offline device is only warned and startup goes on.
        if( !super.checkFileSystem() ) {
            return false;
        }
        /*
        allow the software on offline state also,
        but display the critical data connection warning
        */
        if( !NetworkUtils.hasDataConnection() ) {

            MessageDialogs.showFormattedLongToast(
                R.string.NCQA_CELLTYPE_ERROR_MESSAGE );
        }

        return true;
    }

    @Override
    public void initConfig( FXAapplication.Config config )
    {
        super.initConfig( config );

        // Registered after the base config setup, ahead of FloqController.init in onCreate.
        AuthAccessorHolder.register( new FloqAuthAccessor() );
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        FXAapplication.Config config = new FXAapplication.Config();

        initConfig( config );

        /*
        floq
        */
        FloqController.init(
            getAppKey() );

        AppInit.init();

        PreferenceHost settings = FloqController.getSettings();

        // Both parameters are bound to the settings host before cnfRead, so the stored values are
        // read into them.
        SwitchPrefDelegate.createWithResId(
            settings,
            showDialogPref,
            enPrm.MQ_SHOW_DLG2 )
            .setUseSwitch( true );

        SwitchPrefDelegate.createWithResId(
            settings,
            enabledPref,
            enPrm.MQ_ENABLED )
            .setUseSwitch( true );

        settings.cnfRead();

        // Seeded from the read value so applyPrefs opens the dialog only when showDialogPref
        // changes later, not at startup.
        flagState = showDialogPref.value;

        settings.nfAdd( new PreferenceHost.Notifier()
        {
            @Override
            public void onChanged()
            {
                applyPrefs();
            }
        } );

        /*
        sync on test phase changes
        */
        TestController.getInstanceStatic().addPhaseListener(
            new TestController.PhaseListener()
            {
                @Override
                public void onStart()
                {
                }

                @Override
                public void onResult( TransactionState state, DataHolder testResults )
                {
                    syncTracking();
                }

                @Override
                public void onTestStarted( MeasurementKind testType )
                {
                    syncTracking();
                }

                @Override
                public void onTestFinished( MeasurementKind testType )
                {
                }

                @Override
                public void onError( Throwable error )
                {
                    syncTracking();
                }

                @Override
                public void onProgress( MeasurementKind testType )
                {
                }
            } );

        // Applies the stored switch at startup, before any settings change has gone through
        // applyPrefs.
        MqLib.setEnabled( enabledPref.value );
    }
}
