package unnamed;

import android.location.Location;
import android.net.wifi.WifiInfo;

/** The Wi-Fi states seen during a test, one row per change ("t_wifi"). */
public final class WifiSampleTable extends CursorRecord {
    public static final WifiSampleTable instance = new WifiSampleTable();
    public static final LongColumn timeColumn = new LongColumn(instance, "time");
    public static final LongColumn testTimeColumn = new LongColumn(instance, "test_time");
    public static final FloatColumn lonColumn = new FloatColumn(instance, "lon");
    public static final FloatColumn latColumn = new FloatColumn(instance, "lat");
    public static final TextField ssidColumn = new TextField(instance, "ssid");
    public static final TextField bssidColumn = new TextField(instance, "bssid");
    public static final IntColumn rssiColumn = new IntColumn(instance, "rssi");
    public static final IntColumn speedColumn = new IntColumn(instance, "speed");
    public static final IntColumn ipColumn = new IntColumn(instance, "ip");

    static {
        new DataSourceRegistration(testTimeColumn, TestResultTable.getInstance(), TestResultTable.timeColumn);
    }

    public static WifiSampleTable getInstance() {
        return instance;
    }

    public static void insertSamples(Location location, long testTime, GrowableArray<WifiStateMonitor.WifiSnapshot> snapshots) {
        for (WifiStateMonitor.WifiSnapshot snapshot : snapshots) {
            WifiInfo info = snapshot.getWifiInfo();
            RecordWriter writer = instance.newWriter();
            timeColumn.writeValue(writer, snapshot.getTimestamp());
            testTimeColumn.writeValue(writer, testTime);
            lonColumn.writeValue(writer, (float) location.getLongitude());
            latColumn.writeValue(writer, (float) location.getLatitude());
            if (info != null) {
                ssidColumn.writeValue(writer, info.getSSID());
                bssidColumn.writeValue(writer, info.getBSSID());
                rssiColumn.writeValue(writer, info.getRssi());
                speedColumn.writeValue(writer, info.getLinkSpeed());
                ipColumn.writeValue(writer, info.getIpAddress());
            }
            instance.insert(AppDatabase.getInstance().getDatabase(), writer);
        }
    }

    /** The Wi-Fi connection during one speed test: its name and address, signal and link rate ranges. */
    public static final class WifiSample {
        public String ssid;
        public int ipAddress;
        public float minSignal = Float.NaN, maxSignal = Float.NaN, minRate = Float.NaN, maxRate = Float.NaN;

        public String getSsid() { return ssid; }

        public String getProvider() { return ssid; }

        public int getIpAddress() { return ipAddress; }

        public float getMinSignalLevel() { return minSignal; }

        public float getMaxSignalLevel() { return maxSignal; }

        public float getMinRate() { return minRate; }

        public float getMaxRate() { return maxRate; }
    }

    /** The Wi-Fi samples kept with this test, summed up; null when there are none. */
    public static WifiSample loadSample(TestResultTable.SpeedTestResult test) {
        String sql = QueryBuilder.buildSelectWith(getInstance(), new QueryFilter(testTimeColumn, FilterOperator.equal)).toString();
        CursorRecord.CursorWrapper cursor = new CursorRecord.CursorWrapper(AppDatabase.getInstance().getDatabase()
                .rawQuery(sql, new String[]{Long.toString(test.getTime())})) {};
        WifiSample sample = null;
        while (cursor.hasNext()) {
            if (sample == null) {
                sample = new WifiSample();
                sample.ssid = ssidColumn.readValue(cursor);
                sample.ipAddress = ipColumn.readValue(cursor);
            }
            float rssi = rssiColumn.readValue(cursor), speed = speedColumn.readValue(cursor);
            sample.minSignal = Float.isNaN(sample.minSignal) ? rssi : Math.min(sample.minSignal, rssi);
            sample.maxSignal = Float.isNaN(sample.maxSignal) ? rssi : Math.max(sample.maxSignal, rssi);
            sample.minRate = Float.isNaN(sample.minRate) ? speed : Math.min(sample.minRate, speed);
            sample.maxRate = Float.isNaN(sample.maxRate) ? speed : Math.max(sample.maxRate, speed);
            cursor.moveNext();
        }
        cursor.close();
        return sample;
    }

    @Override
    public String getTableName() {
        return "t_wifi";
    }
}
