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
            }
            instance.insert(AppDatabase.getInstance().getDatabase(), writer);
        }
    }

    @Override
    public String getTableName() {
        return "t_wifi";
    }
}
