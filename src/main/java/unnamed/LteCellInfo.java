/*
 * LTE cell record that reads eight measurements from a DataReader and writes them back in the same
 * field order. It names itself "cell_lte", with alias "lte" and table "cell_lte", and answers true
 * to isLte. DEFAULT_INSTANCE is built once from IdConfig.defaultInstance when the class loads.
 */
package unnamed;

public final class LteCellInfo extends CellInfo2.CellGroup {
    public final short rsrp;
    public final short rsrq;
    public final short rssnr;
    public final short cqi;
    /**
     * TAC and EARFCN are stored as ints; the other six measurements are shorts.
     */
    public final int tac;
    public final int earfcn;
    public final short pci;
    public final short timingAdvance;
    public static final LteCellInfo DEFAULT_INSTANCE;

    /**
     * Fields are read in LteCellField order, the same order writeTo uses, after the superclass
     * constructor has been given the reader.
     */
    public LteCellInfo(final DataReader reader) throws EventException.ReadException {
        super(reader);
        this.rsrp = reader.readShort(LteCellInfo.LteCellField.RSRP);
        this.rsrq = reader.readShort(LteCellInfo.LteCellField.RSRQ);
        this.rssnr = reader.readShort(LteCellInfo.LteCellField.RSSNR);
        this.cqi = reader.readShort(LteCellInfo.LteCellField.CQI);
        this.tac = reader.readInt(LteCellInfo.LteCellField.TAC);
        this.earfcn = reader.readInt(LteCellInfo.LteCellField.EARFCN);
        this.pci = reader.readShort(LteCellInfo.LteCellField.PCI);
        this.timingAdvance = reader.readShort(LteCellInfo.LteCellField.TIMING_ADV);
    }

    @Override
    public void writeTo(final ConfigWriter simWriter) throws EventException.WriteException {
        simWriter.writeShort(LteCellInfo.LteCellField.RSRP, this.rsrp);
        simWriter.writeShort(LteCellInfo.LteCellField.RSRQ, this.rsrq);
        simWriter.writeShort(LteCellInfo.LteCellField.RSSNR, this.rssnr);
        simWriter.writeShort(LteCellInfo.LteCellField.CQI, this.cqi);
        simWriter.writeInt(LteCellInfo.LteCellField.TAC, this.tac);
        simWriter.writeInt(LteCellInfo.LteCellField.EARFCN, this.earfcn);
        simWriter.writeShort(LteCellInfo.LteCellField.PCI, this.pci);
        simWriter.writeShort(LteCellInfo.LteCellField.TIMING_ADV, this.timingAdvance);
    }

    @Override
    public String getName() {
        return "cell_lte";
    }

    @Override
    public boolean isLte() {
        return true;
    }

    @Override
    public String getAlias() {
		return "lte";
    }

    @Override
    public String getTableName() {
		return "cell_lte";
    }

    @Override
    public LteCellInfo fromReader(final DataReader reader) throws EventException.ReadException {
        return new LteCellInfo(reader);
    }

    static {
        // If reading the default fails, the assert trips only when assertions are enabled;
        // otherwise DEFAULT_INSTANCE stays null.
        LteCellInfo defaultInstance = null;
        try {
            defaultInstance = new LteCellInfo(IdConfig.defaultInstance);
        }
        catch (EventException ex) {
            assert false;
        }
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * Field keys for the reader and writer. Every constant uses the no-argument constructor, which
     * passes true; the two-argument form stores nothing.
     */
    public enum LteCellField implements IdConfig.IntKeyed {
        RSRP, 
        RSRQ, 
        RSSNR, 
        CQI, 
        TAC, 
        EARFCN, 
        PCI, 
        TIMING_ADV;

        LteCellField() {
            this(true);
        }

        LteCellField(final boolean optional) {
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
