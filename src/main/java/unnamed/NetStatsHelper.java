/*
 * Gathers per-app network traffic either from NetworkStatsManager, as buckets keyed by time span,
 * or by parsing the /proc per-UID stats file into TrafficDetails keyed by package name. Bucket
 * objects cycle through a caller-held list: takeBucket draws from it, queryUidBuckets fills them,
 * and addBuckets hands them back when the caller is done with the map. readXtStats reads the file
 * and parseXtStats sums wifi and mobile byte counts per package through accumulateTraffic.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStats.Bucket;
import android.app.usage.NetworkStatsManager;
import android.util.SparseArray;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * System-specific network statistics helper.
 */
public final class NetStatsHelper {

    /**
     * Divides by 1024 and clamps negatives to 0, so 2048 bytes gives 2.0 and -512 gives 0.
     */
    public static float bytesToKb(long bytes) {
        return Math.max(0, bytes / 1024F);
    }

    /** Converts bytes to kilobytes; negative byte counts give NaN. */
    public static float bytesToKbOrNaN(long bytes) {
        return bytes < 0 ? Float.NaN : bytes / 1024F;
    }


    @TargetApi(23)
    public static Map<String, Bucket> queryUidBuckets(List<Bucket> bucketList, NetworkStatsManager networkStatsManager, int direction,
                                                       String networkId, long windowStart, long windowEnd, int uid) {
        if (networkId == null) networkId = "";
        try {
            NetworkStats netStats = networkStatsManager.queryDetailsForUid(direction, networkId, windowStart, windowEnd, uid);

            // buckets are keyed by "start-end" time stamps
            Map<String, Bucket> bktMap = new HashMap<String, Bucket>();
            Bucket bucket;
            // Each bucket comes from the reuse list or is new, is filled in place by
            // getNextBucket, and is stored under "start-end"; a later bucket with the same span
            // replaces the earlier one in the map.
            while (netStats.hasNextBucket()) {
                bucket = takeBucket(bucketList);
                netStats.getNextBucket(bucket);
                bktMap.put(Long.toString(bucket.getStartTimeStamp()) + "-" +
                        Long.toString(bucket.getEndTimeStamp()), bucket);
            }
            netStats.close();

            return bktMap;
        } catch (Throwable t) {
            assert false;
            return null;
        }
    }

    /** Reuses a bucket from the list if there is one, else creates a new one. */
    @TargetApi(23)
    public static Bucket takeBucket(List<Bucket> bucketList) {
        if (bucketList.isEmpty()) return new Bucket();
        return bucketList.remove(bucketList.size() - 1);
    }

    @TargetApi(23)
    public static void addBuckets(List<Bucket> bucketList, Map<String, Bucket> bktMap) {
        bucketList.addAll(bktMap.values());
    }

    public static final File statsFile = new File("/proc/net/xt_qtaguid/stats");
    /**
     * Checked once when the class loads, so a file that becomes readable later is still skipped.
     */
    public static final boolean statsReadable = statsFile.canRead();

    /**
     * Expects one split row of the stats file: token 1 is the interface, token 5 is added as
     * received bytes and token 7 as sent bytes. Loopback rows are dropped, wlan interfaces count
     * as wifi, rmnet as mobile, and any other adds nothing.
     */
    public static void accumulateTraffic(TrafficDetails trafficDetails, ListBuilder<String> t) {
        String ifName = t.get(1);
        if ("lo".equals(ifName)) return;

        long rx = Long.parseLong(t.get(5));
        long tx = Long.parseLong(t.get(7));
        if (ifName.startsWith("wlan")) {
            trafficDetails.wifiRx += rx;
            trafficDetails.wifiTx += tx;
        } else if (ifName.startsWith("rmnet")) {
            trafficDetails.mobileRx += rx;
            trafficDetails.mobileTx += tx;
        }
    }

    public static boolean sameTraffic(TrafficDetails trafficDetails, TrafficDetails trafficDetails2) {
        // A null on either side counts as unchanged and returns true; package names are not
        // compared beyond the assert.
        if (trafficDetails == null || trafficDetails2 == null) return true;
        assert trafficDetails.packageName.equals(trafficDetails2.packageName);

        return (trafficDetails.wifiRx == trafficDetails2.wifiRx) && (trafficDetails.mobileRx == trafficDetails2.mobileRx) &&
                (trafficDetails.wifiTx == trafficDetails2.wifiTx) && (trafficDetails.mobileTx == trafficDetails2.mobileTx);
    }

    /**
     * Shared by all calls, so only the first malformed row in the process lifetime is logged.
     */
    public static boolean warnOnce = true;
    public static Map<String, TrafficDetails> readXtStats(SparseArray<String> uidNameMap) {
        assert uidNameMap != null;
        // Returns null when the file was unreadable at load, when reading throws FxaException, or
        // when the text is empty.
        if (!statsReadable) return null;

        try {
            final String fileData = CommonUtils.readTextFile(statsFile.getAbsolutePath());
            return parseXtStats(fileData, uidNameMap);
        } catch (FxaException e) {
            Logger2.errorException("NCsysHlpData", e);
        }
        return null;
    }

    public static Map<String, TrafficDetails> parseXtStats(String fileData, SparseArray<String> uidNameMap) {
        assert uidNameMap != null;
        if (CommonUtils.isEmptyString(fileData)) return null;

        final Map<String, TrafficDetails> packageMap = new HashMap<String, TrafficDetails>();

        // parse lines, skipping the header line
        ImmutableList<String> lines = StringUtil.splitLines(fileData);

        ListBuilder<String> t = new ListBuilder<>();
        for (int i = 1; i < lines.size(); i++) {
            String str = lines.get(i);
            if (CommonUtils.isEmptyString(str)) continue;
            try {
                StringUtil.splitInto(t, str, " \t");
                // this code is written for 21 columns
                if (t.size() == 21) {
                    String name = t.get(1);
                    int uid = Integer.parseInt(t.get(3));

                    String key = uidNameMap.get(uid);
                    // A UID with no name, or an empty one, is grouped under a label such as "[null
                    // 10057]"; Locale.ROOT keeps the digits ASCII whatever the device locale.
                    if (CommonUtils.isEmptyString(key)) key = String.format(Locale.ROOT, "[null %d]", uid);

                    // Rows sharing a key are summed into one record, and an entry is created even
                    // for rows whose interface adds nothing.
                    TrafficDetails info = packageMap.get(key);
                    if (info == null) {
                        info = new TrafficDetails(key);
                        packageMap.put(key, info);
                    }
                    accumulateTraffic(info, t);
                }
            } catch (Throwable t1) {
                if (warnOnce) {
                    Logger2.errorFormatted("NCsysHlpData", "xtReadPackageTrafficDetails: %s", str);
                    warnOnce = false;
                }
            }
        }

        return packageMap;
    }


    public static final class TrafficDetails implements Serializable {

        public final String packageName;
        public long wifiRx;
        public long mobileRx;
        public long wifiTx;
        public long mobileTx;

        public TrafficDetails(String packageName) {
            this.packageName = packageName;
            wifiRx = mobileRx = wifiTx = mobileTx = 0;
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder(1000);
            b.append("Details: ").append(packageName);
            b.append("\nMob R/T=[").append(mobileRx).append(',').append(mobileTx).append("],");
            b.append("\nWiFi R/T=[").append(wifiRx).append(',').append(wifiTx).append(']');
            return b.toString();
        }
    }

    public static final class TrafficSnapshot implements Serializable {

        public final long startTime;
        public final long allRx;
        public final long allTx;
        public final long mobileRx;
        public final long mobileTx;
        public final Map<String, TrafficDetails> detailsByPackage;

        /** Keeps the previous snapshot's mobile counts when no new mobile traffic is given. */
        public TrafficSnapshot(long startTime, long allRx, long allTx, long mobileRx, long mobileTx, TrafficSnapshot prev,
                          Map<String, TrafficDetails> detailsByPackage) {
            // For example, prev.mobileRx 500 with new mobile counts 0 and 0 keeps 500; a new
            // mobileRx of 3 with mobileTx 0 takes both new values, 3 and 0.
            final boolean takeMobileValues = (prev == null || mobileRx > 0 || mobileTx > 0);
            this.startTime = startTime;
            this.allRx = allRx;
            this.allTx = allTx;
            this.mobileRx = takeMobileValues ? mobileRx : prev.mobileRx;
            this.mobileTx = takeMobileValues ? mobileTx : prev.mobileTx;
            this.detailsByPackage = detailsByPackage;
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder(1000);
            b.append("Data: st=").append(new Date(startTime));
            b.append("\nMob R/T=[").append(mobileRx).append(',').append(mobileTx).append("],");
            b.append("\nAll R/T=[").append(allRx).append(',').append(allTx).append(']');
            return b.toString();
        }
    }
}
