package unnamed;

import android.location.Location;
import android.net.wifi.WifiInfo;

/**
 * The positions, cell states and Wi-Fi states seen while a test or tracking runs, each list in
 * time order. The index lookups give the entry current at a time (the first one for an earlier
 * time, -1 when the list is empty).
 */
public final class DataHolder implements TelephonyMonitor.Listener, WifiStateMonitor.WifiListener {
    public enum Source { POSITION, NETWORK, WIFI }

    public final GrowableArray<Report.ReportLocation> positions = GrowableArray.create(Report.ReportLocation.class);
    public final GrowableArray<TelephonyMonitor.NetworkSnapshot> networks = GrowableArray.create(TelephonyMonitor.NetworkSnapshot.class);
    public final GrowableArray<WifiStateMonitor.WifiSnapshot> wifis = GrowableArray.create(WifiStateMonitor.WifiSnapshot.class);

    /** Starts collecting afresh, with the current position, cell and Wi-Fi state. */
    public synchronized void begin() {
        positions.clear();
        networks.clear();
        wifis.clear();
        record(Source.POSITION, Source.NETWORK, Source.WIFI);
        TelephonyMonitor.getInstance().addListener(this);
        WifiStateMonitor.getInstance().addListener(this);
    }

    public synchronized void end() {
        TelephonyMonitor.getInstance().removeListener(this);
        WifiStateMonitor.getInstance().removeListener(this);
        record(Source.POSITION);
    }

    public synchronized void record(Source... sources) {
        for (Source source : sources) {
            switch (source) {
                case POSITION:
                    positions.add(Report.getInstance().getLastLocation());
                    break;
                case NETWORK:
                    networks.add(TelephonyMonitor.getInstance().getState().copy());
                    break;
                case WIFI:
                    wifis.add(WifiStateMonitor.getInstance().getCurrentSnapshot().copy());
                    break;
            }
        }
    }

    @Override
    public synchronized void onStateUpdated(TelephonyMonitor.NetworkSnapshot state) {
        networks.add(state.copy());
    }

    @Override
    public synchronized void onWifiStateChanged(WifiStateMonitor.WifiSnapshot state) {
        wifis.add(state.copy());
    }

    public boolean hasPosition() {
        return !positions.isEmpty() && positions.last().getLocation().getTime() != 0;
    }

    /** Drops what is older than an hour. */
    public synchronized void trim() {
        long limit = System.currentTimeMillis() - 3600000L;
        while (!positions.isEmpty() && positions.first().getTimestamp() < limit) positions.removeAt(0);
        while (!networks.isEmpty() && networks.first().getTimestamp() < limit) networks.removeAt(0);
        while (!wifis.isEmpty() && wifis.first().getTimestamp() < limit) wifis.removeAt(0);
    }

    public GrowableArray<Report.ReportLocation> getPositions() { return positions; }

    public GrowableArray<TelephonyMonitor.NetworkSnapshot> getNetworkSnapshots() { return networks; }

    public GrowableArray<WifiStateMonitor.WifiSnapshot> getWifiSnapshots() { return wifis; }

    public int positionIndexAt(long time) {
        int i = positions.size() - 1;
        while (i > 0 && positions.get(i).getTimestamp() > time) i--;
        return i;
    }

    public int networkIndexAt(long time) {
        int i = networks.size() - 1;
        while (i > 0 && networks.get(i).getTimestamp() > time) i--;
        return i;
    }

    public int wifiIndexAt(long time) {
        int i = wifis.size() - 1;
        while (i > 0 && wifis.get(i).getTimestamp() > time) i--;
        return i;
    }

    /** Writes the collected lists as the POS, NET and WIFI entries of the record. */
    public synchronized void writeTo(ReportBuilder rb) {
        for (Report.ReportLocation p : positions) {
            Location l = p.getLocation();
            ReportBuilder.ReportEntry e = rb.newEntry("POS");
            e.putLong("TIME", p.getTimestamp());
            e.putDouble("LON", l.getLongitude());
            e.putDouble("LAT", l.getLatitude());
            e.putFloat("ACC", l.getAccuracy());
        }
        for (TelephonyMonitor.NetworkSnapshot n : networks) {
            ReportBuilder.ReportEntry e = rb.newEntry("NET");
            e.putLong("TIME", n.getTimestamp());
            e.putString("OPERATOR", n.getOperatorName());
            e.putInt("MCC", n.getMcc());
            e.putInt("MNC", n.getMnc());
            e.putInt("LAC", n.getLac());
            e.putInt("CID", n.getCellId());
            e.putString("TECH", String.valueOf(n.getNetworkType()));
            e.putInt("LEVEL", n.getSignalStrength());
        }
        for (WifiStateMonitor.WifiSnapshot w : wifis) {
            WifiInfo info = w.getWifiInfo();
            ReportBuilder.ReportEntry e = rb.newEntry("WIFI");
            e.putLong("TIME", w.getTimestamp());
            e.putString("STATE", String.valueOf(w.getState()));
            if (info != null) {
                e.putString("SSID", info.getSSID());
                e.putInt("RSSI", info.getRssi());
                e.putInt("SPEED", info.getLinkSpeed());
            }
        }
    }

    /** Adds what was collected to the record and starts a new block. */
    public synchronized void addRecord(ReportBuilder rb) {
        writeTo(rb);
        positions.clear();
        networks.clear();
        wifis.clear();
    }
}
