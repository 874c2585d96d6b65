/*
 * Records one package's data traffic over a time window, split into Wi-Fi and mobile receive and
 * transmit kilobytes. Instances come from raw values, or from a DataReader that reads each key in
 * the same order writeTo writes it. EMPTY is built from the default configuration, and the record
 * is named "traffic" with alias "tbx".
 */
package unnamed;

import unnamed.IdConfig.IntKeyed;

public final class TrafficSample extends EventRecord {
  /**
   * Null if building from the default configuration throws, because assert false only fires when
   * assertions are enabled.
   */
  public static final TrafficSample EMPTY;

  public final String packageName;
  public final long startTime;
  public final long endTime;
  public final int durationSec;
  public final float wifiRxKb;
  public final float wifiTxKb;
  public final float mobileRxKb;
  public final float mobileTxKb;

  static {
    TrafficSample instance = null;
    try {
      instance = new TrafficSample(IdConfig.defaultInstance);
    } catch (EventException e) {
      assert false;
    }
    EMPTY = instance;
  }

  public TrafficSample(String p, long bs, long be, float wr, float wt, float mr, float mt) {
    super(null);
    packageName = p;
    startTime = bs;
    endTime = be;
    // Integer division truncates, so a window of 2500 ms gives 2 seconds.
    this.durationSec = (int) ((be - bs) / 1000);
    wifiRxKb = wr;
    wifiTxKb = wt;
    mobileRxKb = mr;
    mobileTxKb = mt;
  }

  public TrafficSample(DataReader r) throws EventException.ReadException {
    super(r);

    packageName = r.readString(TrafficKey.PACKAGE);
    startTime = r.readLong(TrafficKey.BTIME_START);
    endTime = r.readLong(TrafficKey.BTIME_END);
    // The stored duration is read back as written and is not recomputed from the two times.
    durationSec = r.readInt(TrafficKey.BDTIME_SEC);
    wifiRxKb = r.readFloat(TrafficKey.WIFI_RX_KB);
    wifiTxKb = r.readFloat(TrafficKey.WIFI_TX_KB);
    mobileRxKb = r.readFloat(TrafficKey.MOBILE_RX_KB);
    mobileTxKb = r.readFloat(TrafficKey.MOBILE_TX_KB);
  }

  @Override
  public void writeTo(ConfigWriter w) throws EventException.WriteException {
    w.writeString(TrafficKey.PACKAGE, packageName);
    w.writeLong(TrafficKey.BTIME_START, startTime);
    w.writeLong(TrafficKey.BTIME_END, endTime);
    w.writeInt(TrafficKey.BDTIME_SEC, durationSec);
    w.writeFloat(TrafficKey.WIFI_RX_KB, wifiRxKb);
    w.writeFloat(TrafficKey.WIFI_TX_KB, wifiTxKb);
    w.writeFloat(TrafficKey.MOBILE_RX_KB, mobileRxKb);
    w.writeFloat(TrafficKey.MOBILE_TX_KB, mobileTxKb);
  }

  /**
   * PACKAGE carries key 50, and every other key takes 0 through the no-argument constructor.
   */
  public enum TrafficKey implements IntKeyed {
    PACKAGE(50),
    BTIME_START,
    BTIME_END,
    BDTIME_SEC,
    WIFI_RX_KB,
    WIFI_TX_KB,
    MOBILE_RX_KB,
    MOBILE_TX_KB;

    public final int code;

    private TrafficKey(int c) {
      code = c;
    }

    private TrafficKey() {
      this(0);
    }

    @Override
    public int getKey() {
      return code;
    }

    static {
      ImmutableList.of(TrafficKey.values());
    }
  }

  @Override
  public String getName() {
    return "traffic";
  }

  @Override
  public String getAlias() {
    return "tbx";
  }

  /**
   * Lets a shared instance such as EMPTY act as a factory for records read from a DataReader.
   */
  @Override
  public TrafficSample fromReader(DataReader r) throws EventException.ReadException {
    return new TrafficSample(r);
  }
}
