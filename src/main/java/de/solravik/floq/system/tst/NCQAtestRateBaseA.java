/*
 * Shared base for HTTP rate tests. It holds the shared data store and a Config with URL, timeouts,
 * stream count and separate rate tables for wifi and cellular, and it reports progress from the
 * subclass's Session. A Session collects byte callbacks into 100 ms chunks, takes both an overall
 * rate and a best cumulative rate from them, and writes a result entry. That entry links the
 * transfer to the position, network and wifi samples taken between its start and end times.
 */
package de.solravik.floq.system.tst;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import unnamed.ChunkList;
import unnamed.PreferenceHost.TranslKey;
import unnamed.DataHolder;
import unnamed.DateTimeFormats;
import unnamed.FloqController;
import unnamed.IntParam;
import unnamed.Logger2;
import unnamed.NetworkTest;
import unnamed.NetworkType;
import unnamed.ParamBinder;
import unnamed.ReportBuilder;
import unnamed.RateTable;
import unnamed.SpeedTestResult;
import unnamed.StringParam;
import unnamed.StringResources;
import unnamed.NetworkTest;
import unnamed.TestController;
import unnamed.UrlBinder;

public abstract class NCQAtestRateBaseA extends NetworkTest {

    /**
     * Config is an inner class, so it is built here with this instance, from the subclass's key
     * and default URL.
     */
    public NCQAtestRateBaseA (DataHolder aData, TranslKey aKey, String aUrl) {
        _locData = aData;
        _config  = new Config (aKey,aUrl);
    }

    /* ============================================================
    ** Test
    */

    @Override
    public final int getProgress () {
        Session         ses = getSession ();
        long    endMillis = ses.isRunning () ?
                            System.currentTimeMillis () : ses.endTime;
        // Elapsed time since the first packet as a percentage of the duration timeout, capped at
        // 100. With a 10 s timeout and 4 000 ms elapsed: 100 * 4000 / 10000 = 40.
        int     progress  = 100 * (int) (endMillis - ses.firstPacketTime) / (1000 * _config._mToDT.value);
        return (Math.min (100,progress));
    }

    @Override
    public RateTable selectRateMeter (NetworkType aType) {
        // Wifi uses the WLAN table; every other network type uses the cellular table.
        switch (aType) {
        case wifi: return (_config._mRtWlan);
        default  : return (_config._mRtCell);
        }
    }
    @Override
    public final unnamed.PreferenceHost getConfig () {
        return (_config);
    }

    public abstract Session getSession ();

    /* ============================================================
    ** state
    */

    public final DataHolder _locData;
    public final Config _config;

    /* ============================================================
    ** Session
    */

    /**
     * Session of a transfer measured in bytes, either download or upload.
     * 
     * * bytes are summed up in chunks of 100 ms each
     * * pending bytes are collected until the next chunk update
     */
    public final class Session extends SpeedTestResult {

        /**
         * Bytes reported but not yet added to a chunk, because updates are throttled.
         */
        public int pendingBytes;
        public long bytes;
        /**
         * Chunk i holds bytes credited about i * 100 ms after firstPacketTime.
         */
        public final ChunkList chunks;

        /* ------------------------------------------------------------ */

        public Session (String aCng) {
            super (aCng);
            chunks = new ChunkList ();
        }
        /**
         * Copies the totals and a copy of the chunk list; pendingBytes starts at 0 in the copy.
         */
        public Session (Session aCng) {
            super (aCng);
            bytes = aCng.bytes;
            chunks=aCng.chunks.copy ();
        }

        /* ============================================================
        ** state changes
        */

        @Override
        public void markFinished () {
            super.markFinished ();
            Logger2.debug         (NCQAtestRateBaseA.this.getName (), "finished");
            Logger2.debugFormatted(NCQAtestRateBaseA.this.getName (), "chunks (%d ms): %s", 100, chunks);
        }
        @Override
        public void reset () {
            // Clears counters and chunks and sets the chunk list's grow step to 500, ready for a
            // new run.
            super.reset ();
            pendingBytes = 0;
            bytes        = 0;
            chunks.clear (true);
            chunks.setGrowStep    (    500);
            Logger2.debug (address,"reset");
        }
        @Override public double getDownloadRate () {
            // Without bytes the rate is NaN. Otherwise it is bytes per second since
            // connectStartTime, up to now while running: 5 000 000 bytes over 4 000 ms gives 1 250
            // 000 B/s.
            if (bytes == 0) return (Double.NaN);
            long   endTime = isRunning () ? System.currentTimeMillis () : this.endTime;
            return (bytes * 1000.0 / (endTime-connectStartTime));
        }

        @Override public double getUploadRate () {
            // Math.max returns NaN if either rate is NaN, so an empty session yields NaN. An
            // infinite result, from zero elapsed time, is reported as 0.
            double winRate = getWindowRate   ();
            double dwnRate = getDownloadRate ();
            double result  = Math.max (winRate,dwnRate);
            if (Double.isInfinite (result)) return (0);
            return (result);
        }
        /* ============================================================
        ** Byte counting
        */

        /**
         * Called by client threads to add byte counted events.
         */
        public void addBytes (int aLen, boolean fIsDL) {
            // Bytes are added before the throttle checks, so calls skipped below still count
            // toward the next update.
            pendingBytes+=aLen;
            if (aLen == 0) return;

            /* at most one update per 50 ms */
            long timeNow = System.currentTimeMillis ();
            // endTime holds the last accepted update; calls within 50 ms of it leave their bytes
            // pending.
            if (timeNow-endTime < 50) return ;

            long   timeLast = endTime;
            endTime=timeNow;
            lastUpdateTime=timeNow;

            /* the first update only marks the start of the transfer */
            if (connectStartTime == firstPacketTime) {
                connectStartTime  = timeNow;
                return ;
            }

            // Elapsed ms divided by 100 and rounded: 1 249 ms gives chunk 12, 1 250 ms gives 13.
            // The resize makes that index valid before it is added to.
            int ccIdx = (int) Math.round (1.0 * (timeNow-firstPacketTime) / 100.0);
            chunks.resize (ccIdx + 1);
            chunks.set    (ccIdx, chunks.get (ccIdx) + pendingBytes);
            bytes+=pendingBytes;

            /* this event will now call the controller as well */
            TestController         mgr = TestController.getInstanceStatic ();
            // Progress goes to the test controller only when FloqController is off, credited as
            // download or upload bytes by fIsDL.
            if (!FloqController.isEnabled ()) {
                mgr.notifyProgress (
                    NCQAtestRateBaseA.this,
                    fIsDL ? pendingBytes : 0L,
                    fIsDL ? 0L : pendingBytes);
            }
            pendingBytes = 0;

            if (FXAapplication.isDebug ()) {
                /* throughput of this update in MB/s */
                double tmSpan = timeNow-timeLast;
                // Uses this call's length, not the pending total, over the time since the previous
                // update: 65 536 bytes in 100 ms gives about 0.655 MB/s.
                double mbSec  = aLen * 1000.0 / tmSpan * 1e-06;

                Logger2.debugFormatted (
                    address,"MB/s|#bytes|time [ms];%.3f;%d;%d",mbSec,aLen,(int) tmSpan);
            }
        }

        /**
         * Averages the first up to 10 chunks, then extends the average one chunk at a time and
         * keeps the highest value, returned in B/s. Ten chunks of 10 000 bytes give 100 000 / 1000
         * ms = 100 B/ms, so 100 000 B/s. With no chunks, 0/0 gives NaN.
         */
        public double getWindowRate () {
            double averageSpeed=0;
            int     mu=0,sum=0;

            {
                /* the first 10 chunks form the initial window */
                int     wn = Math.min (10, chunks.size ());

                /* calc the average */
                for (int i=0; i<wn  ; i++) {
                    sum+=chunks.get (i);
                    mu+=100;
                }

                /* B/ms==kB/s */
                averageSpeed = 1.0 * sum / mu;
            }
            // With 10 chunks or fewer the first average is the whole result.
            if (chunks.size () <= 10) return (averageSpeed * 1000.0);

            /* best cumulative average */
            double maxSpeed = averageSpeed;
            {
                /* extend the average chunk by chunk */
                for (int u=10; u<chunks.size (); u++) {
                    sum  +=chunks.get(u);
                    mu+=100;

                    double curSpeed = 1.0 * sum / mu;

                    /* check here for the best rate */
                    if (curSpeed > maxSpeed) maxSpeed = curSpeed;
                }
            }
            return (maxSpeed * 1000.0); // to give values in B/s
        }

        @Override
        public Session copy () {
            return (new Session (this));
        }
        
        @Override
        public String toString () {
            StringBuilder cl = new StringBuilder (1000);

            cl.append (address);

            // A firstPacketTime of 0 means no transfer began, so only the address is shown.
            if (firstPacketTime == 0) {
                cl.append ("(-----)");
                return (cl.toString ());
            }
            cl.append ('(');

            cl.append ("Session: ");
            cl.append (DateTimeFormats.formatTime (startTime));

            cl.append (',');
            cl.append ("remote ip: ");
            cl.append (ipAddress);

            cl.append (',');
            // The durations split the run into session total, job, preparation before the first
            // packet, first accepted update, and the transfer after it.
            cl.append ("tm (sess): ");
            cl.append (DateTimeFormats.formatDuration (lastUpdateTime - startTime));

            cl.append (',');
            cl.append ("tm (job): ");
            cl.append (DateTimeFormats.formatDuration (endTime - firstPacketTime));

            cl.append (',');
            cl.append ("tm (prep): ");
            cl.append (DateTimeFormats.formatDuration (firstPacketTime - startTime));

            cl.append (',');
            cl.append ("tm (job1): ");
            cl.append (DateTimeFormats.formatDuration (connectStartTime - firstPacketTime));

            cl.append (',');
            cl.append ("tm (job2): ");
            cl.append (DateTimeFormats.formatDuration (endTime - connectStartTime));

            cl.append (',');
            cl.append ("#Bytes: ");
            cl.append (bytes);
            if (error != null) {
                cl.append (',');
                cl.append ("Error: ");
                cl.append (error.getMessage ());
            }
            cl.append (')');

            return (cl.toString ());
        }
        
        @Override
        public void writeResults (ReportBuilder rec) {
            ReportBuilder.ReportEntry  re = rec.newEntry (address);
            // Timeout has priority, then cancellation (reported as unknown), then success without
            // error, otherwise failed; stored as the enum ordinal.
            re.putInt   ("RESULT", 
                (timedOut ? NetworkTest.Result.timeout  :
                 cancelled? NetworkTest.Result.unknown  :
                 error==null? NetworkTest.Result.success :
                                NetworkTest.Result.failed).ordinal ());
            re.putString("REMOTE_IP",    ipAddress);
            re.putLong  ("TIME_START",   startTime);
            re.putLong  ("TIME_JOB_BEG", firstPacketTime);
            re.putLong  ("TIME_JOB_END", endTime);
            // Same formula as getDownloadRate, but always with the stored endTime.
            re.putDouble("RATE_ALL",  bytes == 0 ? Double.NaN :
                                       (bytes * 1000.0 / (endTime-connectStartTime)));
            // The best rate is the larger of window and overall rate, whichever direction was
            // measured.
            re.putDouble("RATE_BEST", getUploadRate  ());
            re.putLong  ("BYTES",        bytes);
            // Indexes into the position, network and wifi samples at the transfer's start and end
            // times.
            re.putInt   ("IDX_POS_S", _locData.positionIndexAt (firstPacketTime));
            re.putInt   ("IDX_POS_E", _locData.positionIndexAt (endTime));
            re.putInt   ("IDX_NET_S", _locData.networkIndexAt  (firstPacketTime));
            re.putInt   ("IDX_NET_E", _locData.networkIndexAt  (endTime));
            re.putInt   ("IDX_WIFI_S",_locData.wifiIndexAt     (firstPacketTime));
            re.putInt   ("IDX_WIFI_E",_locData.wifiIndexAt     (endTime));
            re.putString("NETWORK_TYPE", state.name ());
            re.putString("ERROR",        error==null ? null : error.getMessage ());
        }
    }

    /* ============================================================
    ** And some configuration infrastructure
    */
    
    public enum enTrl implements TranslKey {
        URL (R.string.NCQA_TEST_PRM_URL),
        TIMEOUT_SA (R.string.NCQA_TEST_PRM_TO_SA),
        TIMEOUT_DT (R.string.NCQA_TEST_PRM_TO_DT),
        TIMEOUT_NA (R.string.NCQA_TEST_PRM_TO_NA),
        STREAMS (R.string.NCQA_TEST_PRM_STREAMS);

        enTrl (int aRid) {
            id = aRid;
        }
        public final int id;
    
        @Override
        public String text () {
            return (StringResources.getString (id));
        }
    }
    /**
     * The constructor sets the URL after the field initialisers ran, so aUrl replaces the default
     * below. Timeouts and stream count are bound with their allowed ranges. The rate tables are
     * registered before cnfRead and reloaded after it, so they use the stored values.
     */
    public final class Config extends unnamed.PreferenceHost {
        public Config (TranslKey aKey, String aUrl) {
            super (aKey);
            _mUrl.setValue (aUrl);
            UrlBinder.bind     (this, _mUrl, enTrl.URL).setVisible (false);
            ParamBinder.bind   (this, _mToSA,enTrl.TIMEOUT_SA,   10.0, 60.0);
            ParamBinder.bind   (this, _mToDT,enTrl.TIMEOUT_DT,    5.0, 60.0);
            ParamBinder.bind   (this, _mToNA,enTrl.TIMEOUT_NA,    1.0, 60.0);
            ParamBinder.bind   (this, _mStreams,enTrl.STREAMS,    1.0, 20.0);
            _mRtCell   .register (this);
            _mRtWlan   .register (this);
            cnfRead ();
            _mRtCell   .reloadRates ();
            _mRtWlan   .reloadRates ();
        }
        public final StringParam _mUrl = new StringParam ("http://s3.dualstack.eu-central-1.amazonaws.com/");
        public final IntParam    _mToSA = new IntParam(  10),
                                  _mToDT = new IntParam(  10),
                                  _mToNA = new IntParam(  10),
                                  _mStreams =
                                            new IntParam(   1);
        public final RateTable    _mRtCell = new RateTable ("cell", 125.0, false),
                                   _mRtWlan = new RateTable ("wlan", 125.0, false);
    }
}
