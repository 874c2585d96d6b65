/*
 * Splash screen base that opens the database, shows a changelog once after an app update and
 * starts a fetcher during background initialisation. The stored version string lives in the nested
 * Config host. checkChangelog compares it with the installed version, stores the new one, and on a
 * real update builds a WebView on the main thread and waits on a semaphore until the changelog
 * dialog is closed.
 */
package de.solravik.floq.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import fix.std.appl.FXAapplication;

import java.util.concurrent.Semaphore;

import unnamed.AdbPrepFetcher;
import unnamed.AppDatabase;
import unnamed.CommonUtils;
import unnamed.ColorRes;
import unnamed.DialogHelper;
import unnamed.MessageDialogs;
import unnamed.PreferenceHost;
import unnamed.SplashActivityBase;
import unnamed.StringParam;
import unnamed.UrlBinder;
import unnamed.ValueHolder;

public abstract class NCQAuiActSplash extends SplashActivityBase
{
    public static final class Config extends PreferenceHost
    {
        /**
         * Last app version name for which startup ran; empty until the first start stores one.
         */
        public final StringParam _mVers = new StringParam();


        public Config()
        {
            super( NCQAuiActSplash.class.getSimpleName() );

            // Bound before cnfRead so the read value lands in _mVers.
            UrlBinder.bind( this, _mVers, "VERSION" );
            cnfRead();
        }
    }

    public NCQAuiActSplash( int layoutId )
    {
        // The arguments set the layout, a 2000 ms value and a flag for the base class.
        super( layoutId, 2000L, true );

        /* disable on android 5+ */
        MessageDialogs.setEnabled(
            Build.VERSION.SDK_INT <= 19 );
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

    }

    @Override
    public boolean onBackgroundInit()
    {
        // The database is opened before the changelog check and the fetcher, so both run against
        // an open database.
        AppDatabase.getInstance().open();
        checkChangelog();

        (new AdbPrepFetcher()).start4();
        return true;
    }

    public final Config config = new Config();


    /**
     * Blocks the calling thread twice on the semaphore, so it must run off the main thread, which
     * has to stay free to build the view and show the dialog.
     */
    public final void checkChangelog()
    {
        // Same version as stored: nothing to do and nothing is written.
        if( config._mVers.value.equals( FXAapplication.getAppVersion().versionName ) ) {
            return;
        }

        // Checked before the new version is stored; an empty value means first start, which stores
        // the version but shows no dialog.
        boolean firstStart = config._mVers.isEmpty();
        config._mVers.setValue( FXAapplication.getAppVersion().versionName );
        config.cnfWrite();

        if( firstStart ) {
            return;
        }

        /*
        else create view table and dialog
        */
        Handler handler = new Handler( Looper.getMainLooper() );
        final ValueHolder view = ValueHolder.create();
        // Starts with zero permits: the first acquire waits for the view built on the main thread,
        // the second for the dialog result.
        final Semaphore sem = new Semaphore( 0 );

        handler.post( new Runnable()
        {
            @Override
            public void run()
            {
                WebView dataTable = new WebView( NCQAuiActSplash.this );

                dataTable.loadDataWithBaseURL(
                    "file:///android_asset/",
                    getString(
                        R.string.NCQA_INFO_CHANGELOG02_TEXT ),
                    "text/html",
                    CommonUtils.UTF8_CHARSET.name(),
                    null );

                dataTable.setBackgroundColor( ColorRes.background );
                // Handed to the waiting thread through the holder, since a Runnable cannot assign
                // a local variable.
                view.set( dataTable );

                sem.release();
            }
        } );

        try {
            sem.acquire();
        }
        catch( InterruptedException ignore ) {
        }

        MessageDialogs.showViewDialogWithCallback(
            getString( R.string.NCQA_INFO_CHANGELOG01_TITLE ),
            0,
            (View)view.get(),
            new DialogHelper(
                DialogHelper.DialogMode.cancel )
            {
                @Override
                public String cancelLabel()
                {
                    return resolveLabel( MessageDialogs.btnClose );
                }

                @Override
                public void onResult( boolean okay )
                {
                    // Any way of closing the dialog releases the second wait, so background init
                    // continues.
                    sem.release();
                }
            } );

        try {
            sem.acquire();
        }
        catch( InterruptedException ignore ) {
        }
    }
}
