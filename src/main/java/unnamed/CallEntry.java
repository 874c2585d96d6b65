/*
 * Holds one call record: four flags, three timestamps, a duration in seconds and a debug number.
 * It can be read from a DataReader or built from values, and writeTo writes it back through a
 * ConfigWriter under the CallField keys. What is read depends on the reader's version: IS_MULTI
 * and DBG_NUM are read only at version 18 or later. EMPTY is a shared instance read from
 * IdConfig.defaultInstance in the static initializer, and its fromReader builds new entries.
 */
package unnamed;

public final class CallEntry extends ServiceStateRecord.LeafRecord {
    public static final CallEntry EMPTY;
    public final boolean multi;
    public final boolean sameNumber;
    public final boolean mtc;
    public final boolean mtcBlocked;
    public final long ringingTime;
    public final long offhookTime;
    public final long finishTime;
    public final short durationSec;
    public final short debugNum;

    public CallEntry(final DataReader reader) throws EventException.ReadException {
        super(reader, false, false);
        // A reader below version 18 yields multi false without reading that field; for example, a
        // version-17 reader goes straight on to IS_SAME_NUMBER.
        this.multi = (reader.getVersion() >= 18 ? reader.readBoolean(CallField.IS_MULTI) : false);
        this.sameNumber = reader.readBoolean(CallField.IS_SAME_NUMBER);
        this.mtc = reader.readBoolean(CallField.IS_MTC);
        this.mtcBlocked = reader.readBoolean(CallField.IS_MTC_BLOCKED);
        this.ringingTime = reader.readLong(CallField.STIME_RINGING);
        this.offhookTime = reader.readLong(CallField.STIME_OFFHOOK);
        this.finishTime = reader.readLong(CallField.STIME_FINISH);
        this.durationSec = reader.readShort(CallField.DTIME_DUR_SEC);
        // Short.MIN_VALUE marks that data older than version 18 carried no debug number.
        this.debugNum = (reader.getVersion() >= 18 ? reader.readShort(CallField.DBG_NUM) : Short.MIN_VALUE);
    }

    public CallEntry(final boolean multi, final boolean sameNumber, final boolean mtc, final boolean mtcBlocked, final long ringingTime, final long offhookTime, final long finishTime, final short durationSec, final short debugNum) {
        // Passes null as the reader to the superclass because every field comes from the
        // arguments.
        super(null, false, false);
        this.multi = multi;
        this.sameNumber = sameNumber;
        this.mtc = mtc;
        this.mtcBlocked = mtcBlocked;
        this.ringingTime = ringingTime;
        this.offhookTime = offhookTime;
        this.finishTime = finishTime;
        this.durationSec = durationSec;
        this.debugNum = debugNum;
    }

    @Override
    public void writeTo(final ConfigWriter writer) throws EventException.WriteException {
        // Writes all nine fields, including IS_MULTI and DBG_NUM, whatever the version, in the
        // same order the reading constructor reads them.
        writer.writeFlag(CallField.IS_MULTI, this.multi);
        writer.writeFlag(CallField.IS_SAME_NUMBER, this.sameNumber);
        writer.writeFlag(CallField.IS_MTC, this.mtc);
        writer.writeFlag(CallField.IS_MTC_BLOCKED, this.mtcBlocked);
        writer.writeLong(CallField.STIME_RINGING, this.ringingTime);
        writer.writeLong(CallField.STIME_OFFHOOK, this.offhookTime);
        writer.writeLong(CallField.STIME_FINISH, this.finishTime);
        writer.writeShort(CallField.DTIME_DUR_SEC, this.durationSec);
        writer.writeShort(CallField.DBG_NUM, this.debugNum);
    }

    @Override
    public String getName() {
        return "call";
    }

    @Override
    public CallEntry fromReader(final DataReader reader) throws EventException.ReadException {
        return new CallEntry(reader);
    }

    static {
        CallEntry e;
        try {
            // If reading the default config throws, the assert fails when assertions are enabled;
            // when they are not, EMPTY is left null.
            e = new CallEntry(IdConfig.defaultInstance);
        } catch (EventException ex) {
            assert false;
            e = null;
        }
        EMPTY = e;
    }

    public enum CallField implements IdConfig.IntKeyed {
        IS_MULTI,
        IS_SAME_NUMBER,
        IS_MTC,
        IS_MTC_BLOCKED,
        STIME_RINGING(true),
        STIME_OFFHOOK(true),
        STIME_FINISH(true),
        DTIME_DUR_SEC(true),
        DBG_NUM(true);

        /**
         * Both constructors set code to 0, and the boolean given to the second one is not kept.
         */
        public final int code;

        private CallField() {
            this.code = 0;
        }

        private CallField(final boolean debug) {
            this.code = 0;
        }

        @Override
        public int getKey() {
            return this.code;
        }

        static {
            ImmutableList.of(values());
        }
    }
}
