/*
 * Record of one SIM's slot, operator codes, phone number and IMSI. It is built either from an
 * operator string or by reading fields from a DataReader, and writeTo writes it back. How it reads
 * depends on the stored format version: from version 20 the operator codes are strings, and before
 * that they are shorts converted to strings. EMPTY is read from the default config when the class
 * loads.
 */
package unnamed;

public final class SimEvent extends ServiceStateRecord.LeafRecord {

    public static final SimEvent EMPTY;

    static {
        SimEvent temp = null;
        try {
            temp = new SimEvent(IdConfig.defaultInstance);
        } catch (EventException ignored) {
            // If reading the default config fails, EMPTY stays null. The assert fires only when
            // assertions are enabled.
            assert false;
        }
        EMPTY = temp;
    }

    public final byte slotIndex;
    public final String simMcc;
    public final String simMnc;
    public final String phoneNumber;
    public final String imsi;

    public SimEvent(byte slotIndex, String operator, String phoneNumber, String imsi) {
        super(null, IdConfig.ParentIdMode.NONE, false);
        this.slotIndex = slotIndex;
        // CodeFormatter splits the one operator string into a prefix for simMcc and a suffix for
        // simMnc.
        this.simMcc = CodeFormatter.prefix(operator);
        this.simMnc = CodeFormatter.suffix(operator);
        this.phoneNumber = phoneNumber;
        this.imsi = imsi;
    }

    public SimEvent(DataReader reader) throws EventException.ReadException {
        super(reader, IdConfig.ParentIdMode.NONE, false);
        final int version = reader.getVersion();
        this.slotIndex = reader.readByte(SimField.SLOT_IDX);
        this.simMcc = version >= 20 ?
                reader.readString(SimField.SIM_MCC) :
                CodeFormatter.shortToStringOrNull(reader.readShort(SimField.SIM_MCC));
        this.simMnc = version >= 20 ?
                reader.readString(SimField.SIM_MNC) :
                CodeFormatter.paddedShort(simMcc, reader.readShort(SimField.SIM_MNC));
        this.phoneNumber = reader.readString(SimField.PHONE_NUMBER);
        this.imsi = reader.readString(SimField.IMSI);
    }

    @Override
    public void writeTo(ConfigWriter writer) throws EventException.WriteException {
        // Operator codes are always written as strings, so a record read from an older short
        // layout is written back in string form.
        writer.writeByte(SimField.SLOT_IDX, this.slotIndex);
        writer.writeString(SimField.SIM_MCC, this.simMcc);
        writer.writeString(SimField.SIM_MNC, this.simMnc);
        writer.writeString(SimField.PHONE_NUMBER, this.phoneNumber);
        writer.writeString(SimField.IMSI, this.imsi);
    }

    @Override
    public String getName() {
        return "ev_sim";
    }

    @Override
    public SimEvent fromReader(DataReader reader) throws EventException.ReadException {
        return new SimEvent(reader);
    }

    public enum SimField implements IdConfig.IntKeyed {
        SLOT_IDX,
        SIM_MCC(3),
        SIM_MNC(3),
        PHONE_NUMBER(32),
        IMSI(32);

        static {
            ImmutableList.of(values());
        }

        /**
         * Each constant's key is its width, so SLOT_IDX has key 0. SIM_MCC and SIM_MNC share key
         * 3, and PHONE_NUMBER and IMSI share key 32.
         */
        public final int bitWidth;

        SimField(int width) {
            this.bitWidth = width;
        }

        SimField() {
            this.bitWidth = 0;
        }

        @Override
        public int getKey() {
            return this.bitWidth;
        }
    }
}
