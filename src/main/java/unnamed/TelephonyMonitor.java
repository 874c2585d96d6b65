/*
 * Keeps one process-wide snapshot of the mobile network and notifies registered listeners when it
 * changes. Three paths write the snapshot while holding its lock. Two are the signal-strength and
 * call-state callbacks of a PhoneStateListener. The third is a once-a-second TimerTask that
 * re-reads everything from TelephonyManager and ConnectivityManager. The callback paths always
 * notify. The poll path notifies only when the fresh snapshot differs from lastReported, which
 * every path updates after writing. createTimer must run before start, which subscribes the
 * listener and schedules the poll; stop undoes both.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import fix.std.appl.FXAapplication;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public final class TelephonyMonitor extends PollingTask {

  /**
   * Eager singleton built at class load. Its field initializers fetch system services from
   * FXAapplication.getInstance() at that moment.
   */
  public final static TelephonyMonitor instance = new TelephonyMonitor();

  /**
   * Reflective handle to SignalStrength.getLteRsrp. It stays null when the lookup fails.
   */
  public Method lteRsrpMethod;
  public Object[] emptyArgs;
  public Timer timer;
  /**
   * Notified in reverse order of addition. addListener keeps out null and duplicates.
   */
  public final GrowableArray<Listener> listeners = GrowableArray.create(Listener.class);
  public final TelephonyManager telephonyManager = (TelephonyManager) FXAapplication.getInstance().getSystemService(
          Context.TELEPHONY_SERVICE);
  public final ConnectivityManager connectivityManager = (ConnectivityManager) FXAapplication.getInstance().getSystemService(
          Context.CONNECTIVITY_SERVICE);
  /**
   * Live snapshot written by the handlers under its own lock and handed directly to listeners.
   */
  public final NetworkSnapshot state = new NetworkSnapshot();
  /**
   * This copy is taken before the constructor refreshes state, so it starts with defaults and the
   * first poll will usually see a difference.
   */
  public final NetworkSnapshot lastReported = state.copy();
  /**
   * Non-null exactly while monitoring is started; start and stop use it as the on/off flag.
   */
  public TimerTask pollTask;

  /**
   * Only call-state and signal-strength events are forwarded. start subscribes to just those two,
   * and the other overrides are left empty.
   */
  public final PhoneStateListener phoneListener = new PhoneStateListener() {
    @Override
    public void onCallForwardingIndicatorChanged(boolean cfi) {
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
      // The state argument is not used; handleCallState reads the current call state from
      // TelephonyManager instead.
      dispatchCallState(TelephonyMonitor.this, incomingNumber);
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
    }

    @Override
    public void onDataActivity(int direction) {
    }

    @Override
    public void onDataConnectionStateChanged(int state) {
    }

    @Override
    public void onMessageWaitingIndicatorChanged(boolean mwi) {
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
      dispatchSignalStrength(TelephonyMonitor.this, signalStrength);
    }

  };

  public TelephonyMonitor() {
    // Fills state once, so getState and copyStateInto have data before start is ever called.
    NetworkSnapshot.refreshFrom(this.state, this.telephonyManager, this.connectivityManager);
  }

  /**
   * Static bridges through which the listener and the timer task reach the instance handlers.
   */
  public static void dispatchCallState(
          TelephonyMonitor sourceService,
          String incomingNumber) {
    sourceService.handleCallState(incomingNumber);
  }

  public static void dispatchSignalStrength(
          TelephonyMonitor sourceService,
          SignalStrength signalStrength) {
    sourceService.handleSignalStrength(signalStrength);
  }

  public static void dispatchStateUpdate(TelephonyMonitor sourceService) {
    sourceService.handleStateChange();
  }

  public static TelephonyManager getTelephonyManager() {
    return instance.telephonyManager;
  }

  /**
   * Must be called before start, because start schedules on timer without creating it.
   */
  public static void ensureTimer() {
    instance.createTimer();
  }

  public static TelephonyMonitor getInstance() {
    return instance;
  }

  @Override
  public void start() {
    // Checked before taking the lock, so a start while already started returns at once.
    if (this.pollTask != null) {
      return;
    }
    synchronized (this) {

      // Brings state up to date before events and polls begin. It holds this monitor rather than
      // the snapshot's lock.
      NetworkSnapshot.refreshFrom(this.state, this.telephonyManager, this.connectivityManager);
      this.telephonyManager.listen(
              this.phoneListener,
              PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE);

      this.pollTask = new TimerTask() {
        @Override
        public void run() {
          dispatchStateUpdate(
                  TelephonyMonitor.this);
        }

      };

      // First poll after 1000 ms, then one every 1000 ms on the shared Timer thread.
      timer.schedule(this.pollTask, 1000, 1000);

    }
  }

  @Override
  public void stop() {
    synchronized (this) {
      if (this.pollTask == null) {
        return;
      }
      // LISTEN_NONE drops both subscriptions. The Timer itself stays alive for a later start.
      this.telephonyManager.listen(this.phoneListener, PhoneStateListener.LISTEN_NONE);
      this.pollTask.cancel();
      // A cancelled TimerTask cannot be scheduled again, so start builds a fresh one once this is
      // null.
      this.pollTask = null;
    }
  }

  @Override
  public boolean isReady() {
    // True once createTimer has run, which start depends on.
    return timer != null;
  }

  public final void createTimer() {
    // Repeated calls keep the first Timer.
    synchronized (this) {
      if (timer == null) {
        timer = new Timer();
      }
    }
  }

  // getLteRsrp is looked up by reflection once; emptyArgs marks that the lookup was done
  public final void resolveLteRsrpMethod() {
    if (this.emptyArgs != null) {
      return;
    }
    this.emptyArgs = new Object[0];

    try {
      // Names are added in array order, so a name's position in the list equals its index in
      // allMethods. If getLteRsrp is absent, indexOf gives -1 and the array access throws. The
      // catch then swallows it and lteRsrpMethod stays null.
      Method[] allMethods = SignalStrength.class.getMethods();
      GrowableArray<String> availableMethods = new ListBuilder<String>(allMethods.length);
      for (Method m : allMethods) {
        availableMethods.add(m.getName());
      }
      this.lteRsrpMethod = allMethods[availableMethods.indexOf("getLteRsrp")];
    } catch (Throwable t) {
    }
  }

  /**
   * Called after the handlers release the state lock, so listeners run outside it and receive the
   * live snapshot, not a copy.
   */
  public final void notifyListeners() {
    if (FXAapplication.isDebug()) {
      Logger2.debugFormatted(
              "DV_TEL",
              "tec|tid|lvl|mcc|mnc|lac|cid;%s;%d;%d;%d;%d;%d;%d",
              this.state.getNetworkType(),
              this.state.getNetworkTypeCode(),
              this.state.getSignalStrength(),
              this.state.getMcc(),
              this.state.getMnc(),
              this.state.getLac(),
              this.state.getCellId());
    }
    if (this.listeners.isEmpty()) {
      return;
    }
    // Runs from the last listener to the first.
    for (int i = this.listeners.size() - 1; i >= 0; i--) {
      listeners.get(i).onStateUpdated(this.state);
    }
  }

  /**
   * Returns -1 when the method was not found, or when the invocation or the Integer cast fails.
   * Otherwise it returns the raw getLteRsrp value.
   */
  public final int readLteRsrp(SignalStrength signalStrength) {
    resolveLteRsrpMethod();
    if (lteRsrpMethod == null) {
      return -1;
    }
    try {
      return (Integer) lteRsrpMethod.invoke(signalStrength, emptyArgs);
    } catch (Throwable t) {
      return -1;
    }
  }

  public final void handleCallState(String incomingNumber) {
    // Events without a number are dropped: the snapshot does not change and no listener is
    // notified.
    if (CommonUtils.isEmptyString(incomingNumber)) return;
    synchronized (this.state) {
      NetworkSnapshot.setTimestamp(this.state, System.currentTimeMillis());
      NetworkSnapshot.setCallNumber(this.state, incomingNumber);
      // Codes outside -1 to 2 become unknown through CallState.find.
      NetworkSnapshot.setCallState(this.state, CallState.fromValue(this.telephonyManager.getCallState()));
      // Keeping lastReported in step stops the next poll from reporting this same change again.
      this.lastReported.copyFrom(this.state);
      Logger2.debugFormatted(
              "DV_TEL",
              "Update call: %s",
              this.state);
    }
    notifyListeners();
  }

  /**
   * Stores a signal value and always notifies. For GSM the ASU value is converted as -113 + 2 ×
   * ASU, so ASU 15 gives -83. When ASU is unknown, LTE falls back to readLteRsrp and every other
   * type to -1. Non-GSM readings take getCdmaDbm directly.
   */
  public final void handleSignalStrength(SignalStrength signalStrength) {
    synchronized (this.state) {
      NetworkSnapshot.setTimestamp(this.state, System.currentTimeMillis());

      if (signalStrength.isGsm()) {
        int signalStrengthGsm = signalStrength.getGsmSignalStrength();
        // GSM ASU to dBm; 99 means the value is unknown
        if (signalStrengthGsm != 99) {
          NetworkSnapshot.setSignalStrength(this.state, -113 + signalStrengthGsm * 2);
        } else {
          // Uses the network type saved by the last refresh, not one carried by this event.
          NetworkType networkType = NetworkSnapshot.getNetworkType(this.state);
          switch (networkType) {
            case LTE:
              NetworkSnapshot.setSignalStrength(this.state, readLteRsrp(signalStrength));
              break;
            default:
              NetworkSnapshot.setSignalStrength(this.state, -1);
              break;
          }
        }
      } else {
        NetworkSnapshot.setSignalStrength(this.state, signalStrength.getCdmaDbm());
      }
      this.lastReported.copyFrom(this.state);
      Logger2.debugFormatted(
              "DV_TEL",
              "Update signal: %s",
              this.state);
    }
    notifyListeners();
  }

  /**
   * Polling path. It re-reads the whole snapshot and notifies only on a change. equalsState
   * ignores timestamp, so a refresh that only moves the clock counts as unchanged.
   */
  public final void handleStateChange() {
    synchronized (this.state) {
      NetworkSnapshot.refreshFrom(this.state, this.telephonyManager, this.connectivityManager);
      if (this.state.equalsState(this.lastReported)) {
        Logger2.debugFormatted(
                "DV_TEL",
                "Equal state: %s",
                this.state);
        // Returns inside the lock without notifying, and lastReported keeps its value.
        return;
      }
      this.lastReported.copyFrom(this.state);
      Logger2.debugFormatted(
              "DV_TEL",
              "Update state: %s",
              this.state);
    }
    notifyListeners();
  }

  /*
  Public interface
   */

  public NetworkSnapshot getState() {
    return this.state;
  }

  /**
   * A null target gets a fresh copy; otherwise the given target is filled and returned. Either way
   * the caller gets a separate object from the live state.
   */
  public NetworkSnapshot copyStateInto(NetworkSnapshot target) {
    if (target == null) {
      return this.state.copy();
    } else {
      target.copyFrom(this.state);
      return target;
    }
  }

  /**
   * Null and already-registered listeners are not added, but tick is called in every case.
   */
  public void addListener(Listener listener) {
    if (listener != null) {
      if (this.listeners.indexOf(listener) < 0) {
        this.listeners.add(listener);
      }
    }
    tick();
  }

  public void removeListener(Listener listener) {
    this.listeners.remove(listener);
    // tick runs whether or not anything was removed.
    tick();
  }

  public interface Listener {
    void onStateUpdated(NetworkSnapshot state);

  }

  /**
   * Values follow the TelephonyManager call-state codes 0 to 2, plus -1 for anything unrecognised.
   */
  public enum CallState {

    unknown(-1),

    idle(0),

    ring(1),

    offHook(2);

    public static final ImmutableList<CallState> all = ImmutableList.of(values());
    public final int value;

    public static CallState fromValue(int value) {
      return find(value);
    }

    /**
     * Scans from the end. A value with no match, such as 7, yields unknown.
     */
    public static CallState find(int value) {
      for (int j = CallState.all.size() - 1; j >= 0; j--) {
        CallState item = CallState.all.get(j);
        if (item.value == value) {
          return item;
        }
      }
      return unknown;
    }

    private CallState(int value) {
      this.value = value;
    }

  }

  /**
   * refresh indexes this list with TelephonyManager.getDataState(), so the declaration order must
   * match those codes. A code past the last index throws inside refresh.
   */
  public enum DataConnectionState {

    disconnected,

    connecting,

    connected,

    suspended;

    public static final ImmutableList<DataConnectionState> all = ImmutableList.of(values());

    public static ImmutableList<DataConnectionState> getAll() {
      return all;
    }

  }

  /**
   * refresh indexes this list with TelephonyManager.getDataActivity(), so the order must match
   * those codes, from 0 for none to 4 for dormant.
   */
  public enum DataActivity {

    none,

    in,

    out,

    inout,

    dormant;

    public static final ImmutableList<DataActivity> all = ImmutableList.of(values());

    public static ImmutableList<DataActivity> getAll() {
      return all;
    }

  }

  /**
   * refresh maps a code c to all.get(c) only when 0 < c < 16. So 13 gives LTE, while 0, negative
   * codes and codes of 16 or more give unknown.
   */
  public enum NetworkType {

    unknown,    // 0

    GPRS,       // 1

    EDGE,       // 2

    UMTS,       // 3

    CDMA,       // 4

    EVDO_0,     // 5

    EVDO_A,     // 6

    RTTx1,      // 7

    HSDPA,      // 8

    HSUPA,      // 9

    HSPA,       // 10

    iDen,       // 11

    EVDO_B,     // 12

    LTE,        // 13

    eHRPD,      // 14

    HSPAp;    // 15

    public static final ImmutableList<NetworkType> all = ImmutableList.of(values());
    /* The list is hardfixed in the order of the items due to their integer value stored in the state */

    public static ImmutableList<NetworkType> getAll() {
      return all;
    }

  }

  /**
   * Mutable record of one reading. copyFrom locks the source, which is the same lock the monitor's
   * handlers hold while writing.
   */
  public static final class NetworkSnapshot {

    public long timestamp = System.currentTimeMillis();

    public String operatorName = "";

    public NetworkType networkType = NetworkType.unknown;

    public int networkTypeCode = 0;

    public int mcc = 0;

    public int mnc = 0;

    /**
     * lac and longCellId start at -1 until refresh stores what NetworkUtils derives from a cell
     * location.
     */
    public int lac = -1;

    /**
     * Packs the cell type above bit 16 and the cell id in the lower 16 bits, as getCellType and
     * getCellId read them.
     */
    public int longCellId = -1;

    public CallState callState = CallState.unknown;

    public String callNumber = "";

    public DataActivity dataActivity = DataActivity.none;

    public DataConnectionState dataState = DataConnectionState.disconnected;

    /**
     * Only handleSignalStrength writes this field; refresh never does. Polls therefore keep the
     * last value a callback stored.
     */
    public int signalStrength = 0;

    public NetworkInfo.DetailedState detailedState = NetworkInfo.DetailedState.DISCONNECTED;

    public boolean roaming = false;

    public static int setSignalStrength(NetworkSnapshot snapshot, int signalStrength) {
      snapshot.signalStrength = signalStrength;
      return signalStrength;
    }

    public static void refreshFrom(NetworkSnapshot snapshot, TelephonyManager telephonyManager,
                                   ConnectivityManager connectivityManager) {
      snapshot.refresh(telephonyManager, connectivityManager);
    }

    public static long setTimestamp(NetworkSnapshot snapshot, long timestamp) {
      snapshot.timestamp = timestamp;
      return timestamp;
    }

    public static String setCallNumber(NetworkSnapshot snapshot, String callNumber) {
      snapshot.callNumber = callNumber;
      return callNumber;
    }

    public static CallState setCallState(NetworkSnapshot snapshot, CallState callState) {
      snapshot.callState = callState;
      return callState;
    }

    public static NetworkType getNetworkType(NetworkSnapshot snapshot) {
      return snapshot.networkType;
    }

    public final void refresh(TelephonyManager telephonyManager, ConnectivityManager connectivityManager) {
      try {
        this.timestamp = System.currentTimeMillis();

        this.operatorName = telephonyManager.getNetworkOperatorName();
        this.networkTypeCode = telephonyManager.getNetworkType();
        // networkTypeCode keeps the raw code even when it maps to unknown. Both fields take part
        // in equalsState.
        this.networkType = ((this.networkTypeCode > 0 && this.networkTypeCode < NetworkType.getAll().size()) ? (NetworkType.getAll().get(this.networkTypeCode)) : NetworkType.unknown);
        String operatorInfo = telephonyManager.getNetworkOperator();
        if (CommonUtils.isEmptyString(operatorInfo)) {
          // Both values fall back to 0 when the operator string is empty.
          this.mcc = this.mnc = 0;
        } else {
          // The first three characters are the MCC and the rest is the MNC, so "123456" gives 123
          // and 456. A shorter or non-numeric string throws, and the catch below handles it.
          this.mcc = Integer.parseInt(operatorInfo.substring(0, 3));
          this.mnc = Integer.parseInt(operatorInfo.substring(3));
        }

        // Without coarse location permission, a null location is passed on.
        CellLocation location =
                androidx.core.content.PermissionChecker.checkSelfPermission(AppContext.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        ? telephonyManager.getCellLocation() : null;
        this.lac = NetworkUtils.getLocationAreaCode(location);
        this.longCellId = NetworkUtils.getCellId(location);

        this.callState = CallState.fromValue(telephonyManager.getCallState());
        // Raw codes index the enum lists directly. If a code is out of range, the catch leaves the
        // fields already written in this refresh and keeps the older values for the rest.
        this.dataActivity = DataActivity.getAll().get(telephonyManager.getDataActivity());
        this.dataState = DataConnectionState.getAll().get(telephonyManager.getDataState());
        // Clears the number when the call state is unknown or idle. Their ordinals, 0 and 1, are
        // the only ones at or below idle's.
        if (this.callState.ordinal() <= CallState.idle.ordinal()) {
          this.callNumber = "";
        }
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Roaming is read only when mobile NetworkInfo exists. Otherwise detailedState falls back
        // to DISCONNECTED and roaming to false.
        if (networkInfo != null) {
          this.detailedState = networkInfo.getDetailedState();
          this.roaming = telephonyManager.isNetworkRoaming();
        } else {
          this.detailedState = NetworkInfo.DetailedState.DISCONNECTED;
          this.roaming = false;
        }
      } catch (Throwable t) {
        // Any failure in refresh is logged and swallowed, so callers never see an exception from
        // it.
        Logger2.error("DV_TEL", CommonUtils.describeThrowable(t));
      }
    }

    public NetworkSnapshot copy() {
      NetworkSnapshot n = new NetworkSnapshot();
      n.copyFrom(this);
      return n;
    }

    public CallState getCallState() {
      return callState;
    }

    public int getCellId() {
      // Keeps the lower 16 bits: 0x12345 gives 0x2345, and the default -1 gives 65535.
      return longCellId & 0xFFFF;
    }

    public int getLac() {
      return lac;
    }

    public int getLongCellId() {
      return longCellId;
    }

    public int getCellType() {
      // An arithmetic shift keeps the sign, so -1 stays -1 and 0x12345 gives 1.
      return longCellId >> 16;
    }

    public DataActivity getDataActivity() {
      return dataActivity;
    }

    public DataConnectionState getDataState() {
      return dataState;
    }

    public int getMcc() {
      return mcc;
    }

    public int getMnc() {
      return mnc;
    }

    public NetworkInfo.DetailedState getDetailedState() {
      return detailedState;
    }

    public String getOperatorName() {
      return operatorName;
    }

    public int getSignalStrength() {
      return signalStrength;
    }

    public int getNetworkTypeCode() {
      return networkTypeCode;
    }

    public NetworkType getNetworkType() {
      return networkType;
    }

    public long getTimestamp() {
      return timestamp;
    }

    @Override
    public String toString() {
      // Multi-line text used by the debug log entries of the monitor's handlers.
      StringBuilder sb = new StringBuilder(1000);
      sb.append("DV_TEL").append('-');
      sb.append("State=\n(");
      sb.append("Prov=").append(this.operatorName).append(",\n ");
      sb.append("Tech=").append(this.networkTypeCode).append('-').append(this.networkType).append(",\n ");
      sb.append("OPER=").append(this.mcc).append('-').append(this.mnc).append(",\n ");
      sb.append("CELL=").append(this.lac).append('-').append(this.longCellId).append(",\n ");
      sb.append("SIGN=").append(this.signalStrength).append(",\n ");
      sb.append("NETW=").append(this.detailedState).append(",\n ");
      sb.append("CALL=").append(this.callState).append('-').append(this.callNumber).append(",\n ");
      sb.append("DATA=").append(this.dataActivity).append('-').append(this.dataState).append(",\n ");
      sb.append("ROAM=").append(this.roaming);
      sb.append('\n');
      sb.append(')');
      return sb.toString();
    }

    public boolean equalsState(NetworkSnapshot state) {
      // Compares every field except timestamp; handleStateChange depends on that to skip polls
      // that change nothing else.
      return
              this.operatorName.equals(state.operatorName) &&
                      this.networkTypeCode == state.networkTypeCode &&
                      this.networkType.equals(state.networkType) &&
                      this.mcc == state.mcc &&
                      this.mnc == state.mnc &&
                      this.lac == state.lac &&
                      this.longCellId == state.longCellId &&
                      this.callState.equals(state.callState) &&
                      this.callNumber.equals(state.callNumber) &&
                      this.dataActivity.equals(state.dataActivity) &&
                      this.dataState.equals(state.dataState) &&
                      this.signalStrength == state.signalStrength &&
                      this.detailedState.equals(state.detailedState) &&
                      this.roaming == state.roaming;
    }

    public void copyFrom(NetworkSnapshot from) {
      // Locks only the source, not the target. Fields are copied by reference, so the String and
      // enum values are shared between the two snapshots.
      synchronized (from) {
        this.timestamp = from.timestamp;
        this.operatorName = from.operatorName;
        this.networkTypeCode = from.networkTypeCode;
        this.networkType = from.networkType;
        this.mcc = from.mcc;
        this.mnc = from.mnc;
        this.lac = from.lac;
        this.longCellId = from.longCellId;
        this.callState = from.callState;
        this.callNumber = from.callNumber;
        this.dataActivity = from.dataActivity;
        this.dataState = from.dataState;
        this.signalStrength = from.signalStrength;
        this.detailedState = from.detailedState;
        this.roaming = from.roaming;
      }
    }

  }

}
