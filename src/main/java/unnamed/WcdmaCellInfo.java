/*
 * Holds the WCDMA signal and location fields of one cell record, reading them from a DataReader
 * after the CellGroup part and writing them to a ConfigWriter tagged by WcdmaField constants.
 * Reads and writes use the same order, RSCP, BER, LAC, PSC, UARFCN. INSTANCE is built from the
 * default configuration and can build further records through fromReader.
 */
package unnamed;

/**
 * WCDMA cell information.
 */
public final class WcdmaCellInfo extends CellInfo2.CellGroup {

    public enum WcdmaField implements IdConfig.IntKeyed {
        RSCP,
        BER,
        LAC,
        PSC, UARFCN;

        static {
            ImmutableList.of(values());
        }

        WcdmaField() {
            this(true);
        }

        WcdmaField(boolean flag) {}

        @Override public int getKey() {
            return 0;
        }
    }


    /** Instance read from the default configuration, or null if reading it fails. */
    public static final WcdmaCellInfo INSTANCE = createInstance();

    public final short rscp;
    public final short ber;
    public final int   lac;
    public final short psc;
    public final int   uarfcn;


    public WcdmaCellInfo(DataReader reader) throws EventException.ReadException {
        super(reader);
        // Each value is read at its field's declared width, short or int, and writeTo uses the
        // same widths.
        rscp = reader.readShort(WcdmaField.RSCP);
        ber = reader.readShort(WcdmaField.BER);
        lac = reader.readInt(WcdmaField.LAC);
        psc = reader.readShort(WcdmaField.PSC);
        uarfcn = reader.readInt(WcdmaField.UARFCN);
    }


    @Override public void writeTo(ConfigWriter writer) throws EventException.WriteException {
        writer.writeShort(WcdmaField.RSCP, rscp);
        writer.writeShort(WcdmaField.BER, ber);
        writer.writeInt(WcdmaField.LAC, lac);
        writer.writeShort(WcdmaField.PSC, psc);
        writer.writeInt(WcdmaField.UARFCN, uarfcn);
    }


    @Override public String getTableName() { return "cell_wcdma"; }

    @Override public boolean isTypeSupported() { return true; }

    @Override public String getAlias() {
        return "wcdma";
    }

    @Override public String getName() {
        return "cell_wcdma";
    }

    @Override
    public WcdmaCellInfo fromReader(DataReader reader) throws EventException.ReadException {
        return new WcdmaCellInfo(reader);
    }


    private static WcdmaCellInfo createInstance() {
        WcdmaCellInfo inst = null;
        try {
            // A read failure trips the assert when assertions are on and otherwise leaves the
            // instance null.
            inst = new WcdmaCellInfo(IdConfig.DEFAULT);
        } catch (EventException e) {
            assert false;
        }
        return inst;
    }
}
