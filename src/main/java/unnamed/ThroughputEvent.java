/*
 * Record of network traffic over one interval: network type, start time, duration, and the WIFI
 * and MOBILE RX and TX KBytes counts. It is built either from values or by reading fields one by
 * one from a DataReader. writeTo emits the same fields in the same order. Formats up to version 23
 * stored the start time as an int, which is read and discarded; newer formats store a long. EMPTY
 * is read from the default config when the class loads.
 */
package unnamed;

public final class ThroughputEvent extends ServiceStateRecord.LeafRecord {

    public static final ThroughputEvent EMPTY;
    static {
        ThroughputEvent temp = null;

        try {
            temp = new ThroughputEvent(IdConfig.defaultInstance);
        } catch (EventException keepEmpty) {
            // If reading the default config fails, EMPTY stays null. The assert fires only when
            // assertions are enabled.
            assert false;
        }

        EMPTY = temp;
    }

    public enum ThroughputField implements IdConfig.IntKeyed {
        NETWORK,
        START_TIME,
        DURATION,
        WIFI_RX_KBytes,
        WIFI_TX_KBytes,
        MOBILE_RX_KBytes,
        MOBILE_TX_KBytes;;

        static {
            ImmutableList.of(values());
        }

        /**
         * Every constant uses the no-argument constructor, so all keys are 0.
         */
        public final int code;

        private ThroughputField() {
            this.code = 0;
        }

        @Override
        public int getKey() {
            return this.code;
        }
    }

    public final NetworkType5 network;
    public final long startTime;
    public final int duration;
    public final int wifiRxKBytes;
    public final int wifiTxKBytes;
    public final int mobileRxKBytes;
    public final int mobileTxKBytes;

    public ThroughputEvent(NetworkType5 network, long startTime, int duration, int wifiRxKBytes, int wifiTxKBytes, int mobileRxKBytes, int mobileTxKBytes) {
        super(null, IdConfig.ParentIdMode.NONE, true);

        this.network = network;
        this.startTime = startTime;
        this.duration = duration;
        this.wifiRxKBytes = wifiRxKBytes;
        this.wifiTxKBytes = wifiTxKBytes;
        this.mobileRxKBytes = mobileRxKBytes;
        this.mobileTxKBytes = mobileTxKBytes;
    }

    public ThroughputEvent(DataReader reader) throws EventException.ReadException {
        super(reader, IdConfig.ParentIdMode.NONE, true);
        this.network = reader.readEnum(ThroughputField.NETWORK, NetworkType5.class);
        // Version 24 and later store a long start time. For version 23 or earlier the int is still
        // consumed to keep the reader aligned, but startTime becomes 0.
        if (reader.getVersion() > 23) {
            this.startTime = reader.readLong(ThroughputField.START_TIME);
        } else {
            this.startTime = 0L;
            reader.readInt(ThroughputField.START_TIME);
        }

        // The remaining fields are read in the same order that writeTo writes them.
        this.duration = reader.readInt(ThroughputField.DURATION);
        this.wifiRxKBytes = reader.readInt(ThroughputField.WIFI_RX_KBytes);
        this.wifiTxKBytes = reader.readInt(ThroughputField.WIFI_TX_KBytes);
        this.mobileRxKBytes = reader.readInt(ThroughputField.MOBILE_RX_KBytes);
        this.mobileTxKBytes = reader.readInt(ThroughputField.MOBILE_TX_KBytes);
    }

    @Override
    public void writeTo(ConfigWriter writer) throws EventException.WriteException {
        writer.writeEnum(ThroughputField.NETWORK, this.network);
        // The start time is always written as a long, so an old record written again carries start
        // time 0 in the newer layout.
        writer.writeLong(ThroughputField.START_TIME, this.startTime);
        writer.writeInt(ThroughputField.DURATION, this.duration);
        writer.writeInt(ThroughputField.WIFI_RX_KBytes, this.wifiRxKBytes);
        writer.writeInt(ThroughputField.WIFI_TX_KBytes, this.wifiTxKBytes);
        writer.writeInt(ThroughputField.MOBILE_RX_KBytes, this.mobileRxKBytes);
        writer.writeInt(ThroughputField.MOBILE_TX_KBytes, this.mobileTxKBytes);
    }

    @Override
    public String getName() {
        return "throughput";
    }

    @Override
    public String getAlias() {
        // A shorter label returned alongside the name "throughput".
        return "trpt";
    }

    @Override
    public ThroughputEvent fromReader(DataReader reader) throws EventException.ReadException {
        return new ThroughputEvent(reader);
    }
}
