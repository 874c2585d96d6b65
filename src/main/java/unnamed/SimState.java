/*
 * Record of one SIM slot's state: slot index, radio service state, call state, data activity, data
 * connection state and roaming flag. The first constructor reads these from a DataReader in
 * SimField order, and writeTo writes them in the same order. The second constructor builds a
 * record from plain values and gives the superclass no reader. It names itself "sim2", and
 * DEFAULT_INSTANCE is built once from IdConfig.defaultInstance when the class loads.
 */
package unnamed;

public final class SimState extends ServiceStateRecord.LeafRecord {
    public static final SimState DEFAULT_INSTANCE;
    public final byte slotIdx;
    public final RadioServiceState serviceState;
    public final TelephonyMonitor.CallState callState;
    public final TelephonyMonitor.DataActivity dataActivity;
    public final TelephonyMonitor.DataConnectionState dataConnection;
    public final boolean roaming;

    public SimState(final DataReader reader) throws EventException.ReadException {
        // Reads start only after the superclass constructor has been given the reader; this order
        // must stay matched with writeTo.
        super(reader, false, false);
        this.slotIdx = reader.readByte(SimState.SimField.SLOT_IDX);
        this.serviceState = reader.readEnum(SimState.SimField.SERVICE_STATE, RadioServiceState.class);
        this.callState = reader.readEnum(SimState.SimField.CALL_STATE, TelephonyMonitor.CallState.class);
        this.dataActivity = reader.readEnum(SimState.SimField.DATA_ACTIVITY, TelephonyMonitor.DataActivity.class);
        this.dataConnection = reader.readEnum(SimState.SimField.DATA_CONNECTION, TelephonyMonitor.DataConnectionState.class);
        this.roaming = reader.readFlag(SimState.SimField.ROAMING);
    }

    public SimState(final byte slotIdx, final RadioServiceState serviceState, final TelephonyMonitor.CallState callState, final TelephonyMonitor.DataActivity dataActivity, final TelephonyMonitor.DataConnectionState dataConnection, final boolean roaming) {
        // The superclass gets null here, since the values come from the arguments and not from a
        // reader.
        super(null, false, false);
        this.slotIdx = slotIdx;
        this.serviceState = serviceState;
        this.callState = callState;
        this.dataActivity = dataActivity;
        this.dataConnection = dataConnection;
        this.roaming = roaming;
    }

    @Override
    public void writeTo(final ConfigWriter simWriter) throws EventException.WriteException {
        simWriter.writeByte(SimState.SimField.SLOT_IDX, this.slotIdx);
        simWriter.writeEnum(SimState.SimField.SERVICE_STATE, this.serviceState);
        simWriter.writeEnum(SimState.SimField.CALL_STATE, this.callState);
        simWriter.writeEnum(SimState.SimField.DATA_ACTIVITY, this.dataActivity);
        simWriter.writeEnum(SimState.SimField.DATA_CONNECTION, this.dataConnection);
        simWriter.writeFlag(SimState.SimField.ROAMING, this.roaming);
    }

    @Override
    public String getName() {
        return "sim2";
    }

    @Override
    public SimState fromReader(final DataReader reader) throws EventException.ReadException {
        return new SimState(reader);
    }

    static {
    	// If reading the default fails, the assert trips only when assertions are enabled;
    	// otherwise DEFAULT_INSTANCE is set to null.
    	SimState defaultInstance;
        try {
            defaultInstance = new SimState(IdConfig.defaultInstance);
        }
        catch (EventException ex) {
            assert false;
            defaultInstance = null;
        }
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * Field keys for the reader and writer. The four enum-valued fields pass true and the slot
     * index and roaming flag pass false, but the constructor stores nothing, so the flag has no
     * effect.
     */
    public enum SimField implements IdConfig.IntKeyed {
        SLOT_IDX(false), 
        SERVICE_STATE(true), 
        CALL_STATE(true), 
        DATA_ACTIVITY(true), 
        DATA_CONNECTION(true), 
        ROAMING(false);

        private SimField(final boolean optional) {
        }

        @Override
        public int getKey() {
            // Each constant returns key 0.
            return 0;
        }

        static {
            // The list built here is discarded.
            ImmutableList.of(values());
        }
    }
}
