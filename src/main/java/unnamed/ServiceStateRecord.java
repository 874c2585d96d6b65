/*
 * Snapshot of the device's service, radio, activity, call, data, roaming, Wi-Fi and internet
 * state. It is built either from values or field by field from a versioned DataReader, and written
 * back through a ConfigWriter under StateField keys. The read constructor must take fields in the
 * order the writer emits them, and version checks decide which fields exist in older data. The
 * nested Record, LeafRecord and ListRecord types are the child nodes this holder can carry. A
 * shared DEFAULT instance is read once from the default reader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import unnamed.TelephonyMonitor.CallState;
import unnamed.TelephonyMonitor.DataActivity;
import unnamed.TelephonyMonitor.DataConnectionState;

/**
 * Service state record, contains the state of device's service & radios.
 */
public final class ServiceStateRecord extends TypedHolder<ServiceStateRecord.Record<?>> {
    /**
     * DEFAULT is null when reading the default data fails; the assert only stops execution when
     * assertions are enabled.
     */
    public static final ServiceStateRecord DEFAULT;
    public final byte activityConfidence;
    public final ActivityState activityState;
    public final CallState callState;
    public final WifiState wifiState;
    public final DataActivity dataActivity;
    public final DataConnectionState dataConnection;
    public final boolean roaming;
    public final RadioServiceState serviceState;
    public final TriggerType signalType;
    public final long timestamp;
    public final Boolean internetAvailable;
    public final List<Record<?>> children;

    static {
        "state".toUpperCase();
        ServiceStateRecord dftState;
        try {
            dftState = new ServiceStateRecord(IdConfig.DEFAULT_READER);
        } catch (EventException ex) {
            assert false;
            dftState = null;
        }
        DEFAULT = dftState;
    }

    /**
     * Main record constructor
     */
    public ServiceStateRecord(
        long timestamp, TriggerType type, RadioServiceState serviceState,
        ActivityState activityState, int activityConfidence,
        CallState callState, DataActivity dataActivity,
        DataConnectionState dataConnection, boolean roaming,
        WifiState wifiState, Boolean internetAvailable) {
        super(null);
        // The list starts empty in both constructors, and hasChildren reports true even while it
        // is empty.
        children = new ArrayList<>();
        this.timestamp = timestamp;
        this.signalType = type;
        this.serviceState = serviceState;
        this.activityState = activityState;
        // The value is narrowed to a byte, so values outside -128 to 127 wrap; e.g. 200 is stored
        // as -56.
        this.activityConfidence = (byte) activityConfidence;
        this.callState = callState;
        this.dataActivity = dataActivity;
        this.dataConnection = dataConnection;
        this.roaming = roaming;
        this.wifiState = wifiState;
        this.internetAvailable = internetAvailable;
    }

    /**
     * Read constructor
     */
    public ServiceStateRecord(DataReader reader) throws EventException.ReadException {
        super(reader);
        // The data version selects which optional fields are read below, and the reads must follow
        // the writer's field order.
        int version = reader.getVersion();
        children = new ArrayList<>();

        timestamp = reader.readLong(StateField.STIME);
        // Data older than version 20 has no STYPE entry, so TIMER is assumed without reading
        // anything.
        signalType = (version < 20) ?
                TriggerType.TIMER : reader.readEnum(StateField.STYPE, TriggerType.class);
        serviceState = reader.readEnum(StateField.SERVICE_STATE, RadioServiceState.class);
        activityState = reader.readEnum(StateField.ACTIVITY_STATE, ActivityState.class);
        activityConfidence = reader.readByte(StateField.ACTIVITY_CONFID);
        callState = reader.readEnum(StateField.CALL_STATE, CallState.class);
        dataActivity = reader.readEnum(StateField.DATA_ACTIVITY, DataActivity.class);
        dataConnection = reader.readEnum(StateField.DATA_CONNECTION, DataConnectionState.class);
        roaming = reader.readBoolean(StateField.ROAMING);

        wifiState = reader.readEnum(StateField.WIFI_STATE, WifiState.class);
        // Versions 9 to 12 carry an extra byte after the Wi-Fi state. It is read and discarded so
        // that the fields after it line up.
        if (version >= 9 && version <= 12) {
            reader.readByte(StateField.WIFI_STATE);
        }

        // The flag is read only from version 23 on and only for INTERNET_AVAILABILITY records;
        // e.g. a version 23 TIMER record leaves it null.
        internetAvailable = ((version >= 23) &&(signalType == TriggerType.INTERNET_AVAILABILITY)) ?
                Boolean.valueOf(reader.readBoolean(StateField.INTERNET_AVAILABLE)) : null;
    }

    @Override
    public void writeTo(ConfigWriter writer) throws EventException.WriteException {
        // Writes every field, including STYPE and the possibly null internet flag, in the same
        // order the read constructor takes them.
        writer.writeLong(StateField.STIME, timestamp);
        writer.writeEnum(StateField.STYPE, signalType);
        writer.writeEnum(StateField.SERVICE_STATE, serviceState);
        writer.writeEnum(StateField.ACTIVITY_STATE, activityState);
        writer.writeByte(StateField.ACTIVITY_CONFID, activityConfidence);
        writer.writeEnum(StateField.CALL_STATE, callState);
        writer.writeEnum(StateField.DATA_ACTIVITY, dataActivity);
        writer.writeEnum(StateField.DATA_CONNECTION, dataConnection);
        writer.writeFlag(StateField.ROAMING, roaming);
        writer.writeEnum(StateField.WIFI_STATE, wifiState);
        writer.writeBoolean(StateField.INTERNET_AVAILABLE, internetAvailable);
    }

    @Override
    public List<Record<?>> getChildren() {
        return children;
    }

    @Override
    public boolean hasChildren() {
        return true;
    }

    @Override
    public String getName(){
        return "state";
    }

    @Override
    public ServiceStateRecord fromReader(DataReader dataReader) throws EventException.ReadException {
        // Creates a new instance from the reader; the receiver's own fields are not used.
        return new ServiceStateRecord(dataReader);
    }

    public ActivityState getActivityState() {
        return activityState;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public TriggerType getSignalType() {
        return signalType;
    }

    /**
     * Keys of the serialized fields.
     */
    public enum StateField implements IdConfig.IntKeyed {
        STIME(false),
        STYPE(false),
        SERVICE_STATE(true),
        ACTIVITY_STATE(false),
        ACTIVITY_CONFID(false),
        CALL_STATE(true),
        DATA_ACTIVITY(true),
        DATA_CONNECTION(true),
        ROAMING(false),
        WIFI_STATE(true),
        INTERNET_AVAILABLE(true);

        static {
            ImmutableList.of(values());
        }

        StateField(boolean flag) {
        }

        @Override
        public int getKey() {
            return 0;
        }
    }

    /**
     * Base for child nodes that can be read from a DataReader.
     */
    public abstract static class Record<E extends Record<?>> extends TypedHolder<E> {
        public Record(DataReader dataReader) {
            super(dataReader);
        }
    }

    /**
     * Node with no children: hasChildren is false and getChildren returns null, so callers must
     * check hasChildren before iterating.
     */
    public abstract static class LeafRecord extends Record<Record<?>> {
        public LeafRecord(DataReader dataReader, IdConfig.ParentIdMode idMode, boolean flag) {
            super(dataReader);
        }

        public LeafRecord(DataReader dataReader, boolean useId, boolean flag) {
            super(dataReader);
            if (useId) {
                IdConfig.ParentIdMode idMode = IdConfig.ParentIdMode.USE_ID;
            } else {
                IdConfig.ParentIdMode idMode = IdConfig.ParentIdMode.USE_PARENT;
            }
        }

        @Override
        public final boolean hasChildren() {
            return false;
        }

        @Override
        public final List<Record<?>> getChildren() {
            return null;
        }
    }

    /**
     * Node whose children are held in items. getChildren returns that same mutable list, so adding
     * to it changes the children.
     */
    public abstract static class ListRecord<E extends Record<?>> extends Record<E> {
        public final List<E> items = new ArrayList<>();

        public ListRecord(DataReader dataReader) {
            super(dataReader);
        }

        @Override
        public final boolean hasChildren() {
            return true;
        }

        @Override
        public final List<E> getChildren() {
            return items;
        }
    }
}
