/*
 * Polls Wi-Fi state every second on a Timer and notifies listeners when it changes. On each tick,
 * checkForChanges captures the state into currentSnapshot and compares it with lastSnapshot. When
 * they differ, it copies the new state across and passes currentSnapshot to every listener. The
 * listening flag gates the ticks: start and startPolling set it, and stop clears it without
 * cancelling the timer. The single INSTANCE is built at class initialization, and startMonitoring
 * creates the timer.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import fix.std.appl.FXAapplication;

import java.util.Timer;
import java.util.TimerTask;

public final class WifiStateMonitor
extends PollingTask {

    /**
     * Mutable record of a Wi-Fi state, the time it was captured and the WifiInfo. The monitor
     * reuses two instances through capture and copyFrom instead of allocating new ones.
     */
    public static final class WifiSnapshot {

        public NetworkInfo.DetailedState state;
        public long timestamp;
        public WifiInfo info;

        public WifiSnapshot(WifiStateMonitor product) {
            super();
            capture(product);
        }

        public WifiSnapshot(WifiSnapshot ref) {
            super();
            copyFrom(ref);
        }

        public final void capture(WifiStateMonitor product) {
            NetworkInfo networkInfo = product.getNetworkInfo();
            this.timestamp = System.currentTimeMillis();
            // A missing NetworkInfo is recorded as IDLE, so the state field is never null after
            // capture.
            this.state = networkInfo == null ? NetworkInfo.DetailedState.IDLE
                    : networkInfo.getDetailedState();
            this.info = product.getWifiManager().getConnectionInfo();
        }

        public WifiSnapshot copy() {
            return new WifiSnapshot(this);
        }

        public WifiInfo getWifiInfo() {
            return this.info;
        }

        /**
         * The address int holds its first octet in the low byte. For example, 0x0100A8C0 gives 192
         * from the low byte, 168 from the next, then 0, then 1, which is 192.168.0.1.
         */
        public String getIpAddressText() {
            int i = this.info.getIpAddress();
            return String.format("%d.%d.%d.%d", i & 0xFF,
                    i >> 8 & 0xFF, i >> 16 & 0xFF, i >> 24 & 0xFF);
        }

        public NetworkInfo.DetailedState getState() {
            return this.state;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        // True when both snapshots describe the same connection state
        public boolean sameStateAs(WifiSnapshot ref) {
            // The timestamp is not compared, so ticks with an unchanged connection report no
            // change, while a change in RSSI or link speed alone does. Two null infos count as the
            // same state; a single null does not.
            if ((this.info == null) != (ref.info == null)) {
                return false;
            }
            if (this.info == null) {
                return true;
            }
            return !(this.info.getLinkSpeed() != ref.info.getLinkSpeed() ||
                    this.info.getRssi() != ref.info.getRssi() ||
                    this.info.getNetworkId() != ref.info.getNetworkId() ||
                    this.info.getIpAddress() != ref.info.getIpAddress() ||
                    this.info.getSupplicantState() != ref.info.getSupplicantState() ||
                    !CommonUtils.equalsNullSafe(this.info.getSSID(), ref.info.getSSID()) ||
                    !CommonUtils.equalsNullSafe(this.info.getBSSID(), ref.info.getBSSID()) ||
                    this.state != ref.state);
        }

        /**
         * The WifiInfo reference is shared, not cloned, so both snapshots point at the same object
         * afterward.
         */
        public void copyFrom(WifiSnapshot snapshot) {
            this.timestamp = snapshot.timestamp;
            this.state = snapshot.state;
            this.info = snapshot.info;
        }

        @Override
        public String toString() {
            return this.info.toString();
        }
    }

    /**
     * Checked at the start of each tick; when false, ticks do nothing but the timer keeps running.
     */
    public boolean listening;
    public Timer timer;
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;
    public TimerTask timerTask;
    public final GrowableArray<WifiListener>
        listeners;
    /**
     * Both snapshots are final and changed in place. Listeners receive currentSnapshot itself,
     * which the next capture overwrites.
     */
    public final WifiSnapshot
        currentSnapshot,
        lastSnapshot;

    public interface WifiListener {

        void onWifiStateChanged(WifiSnapshot state);
    }

    public WifiStateMonitor() {
        super();
        this.listeners = GrowableArray.create(WifiListener.class);
        this.wifiManager = SystemServices.getWifiManager();
        this.connectivityManager = (ConnectivityManager)
                FXAapplication.getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        this.currentSnapshot = new WifiSnapshot(this);
        // lastSnapshot starts as a copy of the first capture, so the first tick notifies only if
        // the state changed after construction.
        this.lastSnapshot = this.currentSnapshot.copy();
    }

    @Override
    public void start() {
        // This only sets the flag; without startPolling no timer exists and no ticks happen.
        this.listening = true;
    }

    public final void startPolling() {
        synchronized (this) {
            // The timer is created once with a 1 s delay and a 1 s period; later calls only turn
            // listening back on.
            if (this.timer == null) {
                this.timer = new Timer();
                this.timerTask = new TimerTask() {

                    @Override
                    public final void run() {
                        checkForChanges();
                    }
                };
                this.timer.schedule(this.timerTask, 1000L, 1000L);
            }
            this.listening = true;
        }
    }

    public final void notifyListeners() {
        if (FXAapplication.isDebug()) {
            Logger2.debug("DV_WIFI", this.currentSnapshot.getState());
            Logger2.debug("DV_WIFI", this.currentSnapshot.getWifiInfo());
        }
        if (this.listeners.isEmpty()) {
            return;
        }
        for (int i = this.listeners.size() - 1; i >= 0; --i) {
            this.listeners.get(i).onWifiStateChanged(this.currentSnapshot);
        }
    }

    public final void checkForChanges() {
        if (!this.listening) {
            return;
        }
        // Locking on currentSnapshot keeps capture, compare and copy atomic against other threads
        // using that monitor.
        synchronized (this.currentSnapshot) {
            this.currentSnapshot.capture(this);
            if (this.currentSnapshot.sameStateAs(this.lastSnapshot)) {
                return;
            }
            this.lastSnapshot.copyFrom(this.currentSnapshot);
        }
        // Listeners run on the timer thread and after the snapshot lock is released.
        notifyListeners();
    }

    public WifiManager getWifiManager() {
        return this.wifiManager;
    }

    public NetworkInfo getNetworkInfo() {
        return this.connectivityManager.getNetworkInfo(1);
    }

    public WifiSnapshot getCurrentSnapshot() {
        return this.currentSnapshot;
    }

    public void addListener(WifiListener listener) {
        // Null and already registered listeners are ignored, but tick runs in every case.
        if (!(listener == null || this.listeners.indexOf(listener) >= 0)) {
            this.listeners.add(listener);
        }
        tick();
    }

    public void removeListener(WifiListener listener) {
        this.listeners.remove(listener);
        tick();
    }

    public static final WifiStateMonitor INSTANCE;

    static {
        INSTANCE = new WifiStateMonitor();
    }

    public static WifiStateMonitor getInstance() {
        return INSTANCE;
    }

    public static void startMonitoring() {
        WifiStateMonitor.getInstance().startPolling();
    }

    @Override
    public void stop() {
        this.listening = false;
    }

    @Override
    public boolean isReady() {
        // Ready means the timer exists, regardless of the listening flag.
        return this.timer != null;
    }
}
