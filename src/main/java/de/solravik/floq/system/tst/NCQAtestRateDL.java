/*
 * Runs a timed HTTP download measured by a Session. start reads the URL, resolves its host,
 * configures the Downloader with streams and timeouts, and blocks on a semaphore until an end
 * callback releases it or the duration timeout plus 200 ms passes; then it stops the downloader.
 * Byte and error callbacks reach onBytes and onError through static relays; these feed the session
 * and release the waiting thread. cancel marks the session cancelled, interrupts the test thread
 * and stops the downloader.
 */
package de.solravik.floq.system.tst;

import de.solravik.floq.ui.R;

import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import unnamed.PreferenceHost.TranslKey;
import unnamed.DataHolder;
import unnamed.Downloader;
import unnamed.FloqController;
import unnamed.Logger2;
import unnamed.NetException;
import unnamed.SpeedTestResult;
import unnamed.StringResources;

/**
 * Provides the HTTP download rate test.
 */
public final class NCQAtestRateDL extends NCQAtestRateBaseA {
    public final Downloader _dl;
    public final Session    _session;

    public final Semaphore _notify;

    /* ------------------------------------------------------------ */

    public NCQAtestRateDL (DataHolder aData) {
        super (aData,NCQAtestRateDL.enTrl.KEY,"http://download.example/get/1gb1.xwd");

        /* no HTTP keep-alive */
        System.setProperty ("http.keepAlive", "false");
        // These are process-wide system properties, so they affect every HTTP connection in the
        // process, not just this test.
        System.setProperty ("http.keepAlive.remainingData", "0");

        _session  = new NCQAtestRateBaseA.Session ("HTTP_DL");
        // No initial permits, so start blocks until onError releases one or the wait times out.
        _notify   = new Semaphore (0);
        _dl       = new Downloader (new Downloader.Listener () {
            @Override
            public void onError (Throwable aError) {
                relayError (NCQAtestRateDL.this, aError);
            }
            @Override
            public void onBytes(int aLen) {
                relayBytes (NCQAtestRateDL.this, aLen);
            }
        });
    }
    public static void relayBytes (NCQAtestRateDL obj, int aLen) {
        obj.onBytes (aLen);
    }
    public static void relayError (NCQAtestRateDL obj, Throwable ex) {
        obj.onError (ex);
    }

    /* ------------------------------------------------------------ */

    public enum enTrl implements TranslKey {
        KEY (R.string.NCQA_TEST_PRM_DL_KEY);

        enTrl (int aRid) {
            id = aRid;
        }
        public final int id;
    
        @Override
        public String text () {
            return (StringResources.getString (id));
        }
    }
    
    /* ============================================================
    ** Test
    */

    @Override
    public String getName () {
        return ("HTTP_DL");
    }
    @Override    
    public int getPauseMillis () {
        return (1000);
    }

    @Override
    public void cancel () {
        _session.markCancelled ();
        if (isRunning ()) {
            Thread lt = getThread ();
            if (lt != null) lt.interrupt ();
        }
        _dl.stop ();
    }
    @Override
    public SpeedTestResult getResult () {
        return (getSession ());
    }
    @Override
    public void start () {
        URL url;
        try {
            url = new URL (_config._mUrl.value);
            _session.resolveHost (url.getHost ());
        } catch (Throwable anExc) {
            reportError (NetException.ErrorCode.NET_DLD_INIT,anExc);
            return;
        }
        /* Starting up the rate-benchmark */
        Logger2.debugFormatted(getName (),"Semaphore: %d", _notify.availablePermits ());
        // Release then drain leaves zero permits whatever earlier runs left behind: one leftover
        // permit becomes two, then none. The wait below returns early only on a release from this
        // run.
        _notify.release ();
        _notify.drainPermits ();
        _dl.setEnabled (FloqController.isEnabled ());
        _dl.setUrl (url);
        _dl.setStreams (_config._mStreams.value);
        // Configured timeouts are in seconds and are converted to milliseconds here.
        _dl.setTimeouts (_config._mToSA.value * 1000, _config._mToNA.value * 1000);

        /* main work */
        _dl.start ();

        /* and watch */
        _session.startWithTimeout (_config._mToDT.value * 1000);
        try {
            Logger2.debugFormatted(getName (),"Semaphore: %d", _notify.availablePermits ());
            // Waits the duration timeout plus 200 ms, so 10 s gives 10 200 ms. The result is
            // ignored because finishing and timing out both end in stopping the download.
            _notify.tryAcquire (_config._mToDT.value*1000+200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException anExc) {
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread ().interrupt ();
        }

        /* stop the download in any case */
        _dl.stop ();
    }
    @Override
    public Session getSession () {
        return (_session);
    }
    /* ------------------------------------------------------------ */

    public final void onError (Throwable aErr) {
        // A null or interrupt error counts as a normal end, marked finished unless cancelled. A
        // socket timeout marks the session timed out, and anything else is stored as its error.
        // Every path releases the waiting thread.
        if (aErr == null || aErr instanceof InterruptedException) {
            if (!isCanceled ()) {
                _session.markFinished ();
            }
        }
        else if  (aErr instanceof SocketTimeoutException) {
            _session.setTimedOut ();
        } else {
                _session.setError (aErr);
        }
        _notify.release ();
    }
    public final void onBytes (int aLen) {
        // true credits these bytes as download traffic in progress reports.
        _session.addBytes (aLen, true);
    }
}
