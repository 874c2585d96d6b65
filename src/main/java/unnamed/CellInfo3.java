/*
 * Models one cell measurement as an immutable record: network type, SIM slot, operator codes,
 * signal values and per-technology fields. Short.MIN_VALUE, Integer.MIN_VALUE and Long.MIN_VALUE
 * mark values that are absent. A record comes from the field constructor, from a DataReader whose
 * encoding length selects the layout, or from withTidx, which copies a record with a new tidx.
 * writeTo emits every field keyed by the nested CellField enum.
 */
package unnamed;

public final class CellInfo3 extends ServiceStateRecord.LeafRecord {
    /**
     * Built by reading IdConfig.defaultInstance; if that read throws, UNKNOWN is left null.
     */
    public static final CellInfo3 UNKNOWN;
    public final NetworkType4 type;
    public final String mnc;
    public final short wcdmaPsc;
    public final byte tidx;
    public final String mcc;
    public final short level;
    public final short qual;
    public final long cid;
    public final int xarfcn;
    public final int tacLac;
    public final short gsmBer;
    public final short gsmBsic;
    public final short ltePci;
    public final short lteRssnr;
    public final short lteCqi;
    public final short lteTa;
    public final short lteBwidth;
    public final short nrSinr;
    public final short nrSsRsrp;
    public final short nrSsRsrq;
    public final byte slot;

    static {
        CellInfo3 cellInfo;
        try {
            cellInfo = new CellInfo3(IdConfig.defaultInstance);
        } catch (EventException exception) {
            assert false;
            cellInfo = null;
        }
        UNKNOWN = cellInfo;
    }

    /**
     * Builds a record with no parent and ParentIdMode.NONE, taking the given values without any
     * range check; withTidx relies on it to copy every field.
     */
    public CellInfo3(NetworkType4 type, byte slot, byte tidx, String mcc, String mnc, short level, short qual, long cid, int xarfcn, int tacLac, short gsmBer, short gsmBsic, short wcdmaPsc, short ltePci, short lteRssnr, short lteCqi, short lteTa, short lteBwidth, short nrSinr, short nrSsRsrp, short nrSsRsrq) {
        super(null, IdConfig.ParentIdMode.NONE, false);
        this.type = type;
        this.slot = slot;
        this.tidx = tidx;
        this.mcc = mcc;
        this.mnc = mnc;
        this.level = level;
        this.qual = qual;
        this.cid = cid;
        this.xarfcn = xarfcn;
        this.tacLac = tacLac;
        this.gsmBer = gsmBer;
        this.gsmBsic = gsmBsic;
        this.wcdmaPsc = wcdmaPsc;
        this.ltePci = ltePci;
        this.lteRssnr = lteRssnr;
        this.lteCqi = lteCqi;
        this.lteTa = lteTa;
        this.lteBwidth = lteBwidth;
        this.nrSinr = nrSinr;
        this.nrSsRsrp = nrSsRsrp;
        this.nrSsRsrq = nrSsRsrq;
    }

    /**
     * The reader's length picks the layout. At 20 or more, string operator codes and a long cid
     * are read, and exactly 20 omits five fields. Lengths 15 to 19 read numeric operator codes and
     * an int cid. Below 15, slot, the operator codes, tacLac and three LTE values are also
     * dropped.
     */
    public CellInfo3(DataReader dataReader) throws EventException.ReadException {
        super(dataReader, IdConfig.ParentIdMode.NONE, false);
        // Shorter encodings lack some fields; missing shorts become Short.MIN_VALUE.
        int length = dataReader.length();
        boolean isLength20;
        boolean hasExtendedFields;
        if (length >= 20) {
            this.slot = dataReader.readByte(CellField.SLOT);
            this.type = dataReader.readEnum(CellField.TYPE, NetworkType4.class);
            this.tidx = dataReader.readByte(CellField.TIDX);
            this.mcc = dataReader.readString(CellField.MCC);
            this.mnc = dataReader.readString(CellField.MNC);
            this.level = dataReader.readShort(CellField.LEVEL);
            this.qual = dataReader.readShort(CellField.QUAL);
            this.cid = dataReader.readLong(CellField.CID);
            this.xarfcn = dataReader.readInt(CellField.XARFCN);
            this.tacLac = dataReader.readInt(CellField.TAC_LAC);
            // Exactly 20 marks the layout without GSM_BER, GSM_BSIC, LTE_BWIDTH, NR_SS_RSRP and
            // NR_SS_RSRQ, which are then not read at all.
            if (length == 20) {
                isLength20 = true;
            } else {
                isLength20 = false;
            }
            this.gsmBer = isLength20 ? Short.MIN_VALUE : dataReader.readShort(CellField.GSM_BER);
            this.gsmBsic = isLength20 ? Short.MIN_VALUE : dataReader.readShort(CellField.GSM_BSIC);
            this.wcdmaPsc = dataReader.readShort(CellField.WCDMA_PSC);
            this.ltePci = dataReader.readShort(CellField.LTE_PCI);
            // Read for every type. For an NR cell in the length-20 layout, this value moves to
            // nrSinr below and lteRssnr becomes Short.MIN_VALUE.
            short rssnr = dataReader.readShort(CellField.LTE_RSSNR);
            this.lteRssnr = isLength20 && this.type.equals(NetworkType4.NR) ? Short.MIN_VALUE : rssnr;
            this.lteCqi = dataReader.readShort(CellField.LTE_CQI);
            this.lteTa = dataReader.readShort(CellField.LTE_TA);
            this.lteBwidth = isLength20 ? Short.MIN_VALUE : dataReader.readShort(CellField.LTE_BWIDTH);
            // NR_SINR is always consumed in this branch. For NR at length 20 it is discarded in
            // favour of the LTE_RSSNR value, so rssnr 12 and sinr 5 give nrSinr 12.
            short sinr = dataReader.readShort(CellField.NR_SINR);
            this.nrSinr = (!isLength20 || !this.type.equals(NetworkType4.NR)) ? sinr : rssnr;
            this.nrSsRsrp = isLength20 ? Short.MIN_VALUE : dataReader.readShort(CellField.NR_SS_RSRP);
            this.nrSsRsrq = isLength20 ? Short.MIN_VALUE : dataReader.readShort(CellField.NR_SS_RSRQ);
            return;
        }
        // Lengths 15 to 19 carry slot, numeric MCC and MNC, tacLac and three LTE values. Shorter
        // encodings set slot to 0 and leave those values absent.
        if (length >= 15) {
            hasExtendedFields = true;
        } else {
            hasExtendedFields = false;
        }
        if (hasExtendedFields) {
            this.slot = dataReader.readByte(CellField.SLOT);
        } else {
            this.slot = 0;
        }
        this.type = dataReader.readEnum(CellField.TYPE, NetworkType4.class);
        this.tidx = dataReader.readByte(CellField.TIDX);
        short mccCode = hasExtendedFields ? dataReader.readShort(CellField.MCC) : Short.MIN_VALUE;
        short mncCode = hasExtendedFields ? dataReader.readShort(CellField.MNC) : Short.MIN_VALUE;
        // Numeric codes become strings, so MCC 310 gives "310". The MNC is formatted through
        // CodeFormatter with the MCC string, and either sentinel yields null.
        this.mcc = mccCode == Short.MIN_VALUE ? null : Short.toString(mccCode);
        this.mnc = mncCode != Short.MIN_VALUE ? CodeFormatter.paddedInt(this.mcc, mncCode) : null;
        this.level = dataReader.readShort(CellField.LEVEL);
        this.qual = dataReader.readShort(CellField.QUAL);
        int rawCid = dataReader.readInt(CellField.CID);
        // Integer.MIN_VALUE maps to the Long.MIN_VALUE sentinel; any other value widens unchanged,
        // so -1 stays -1.
        this.cid = rawCid == Integer.MIN_VALUE ? Long.MIN_VALUE : (long) rawCid;
        int rawXarfcn = dataReader.readInt(CellField.XARFCN);
        // Any negative channel number, such as -5, collapses to the Integer.MIN_VALUE sentinel.
        this.xarfcn = rawXarfcn < 0 ? Integer.MIN_VALUE : rawXarfcn;
        this.tacLac = hasExtendedFields ? dataReader.readInt(CellField.TAC_LAC) : Integer.MIN_VALUE;
        // This layout has no GSM or NR fields, so they are set to the sentinel without reading.
        this.gsmBer = Short.MIN_VALUE;
        this.gsmBsic = Short.MIN_VALUE;
        this.wcdmaPsc = dataReader.readShort(CellField.WCDMA_PSC);
        this.ltePci = dataReader.readShort(CellField.LTE_PCI);
        this.lteRssnr = hasExtendedFields ? dataReader.readShort(CellField.LTE_RSSNR) : Short.MIN_VALUE;
        this.lteCqi = hasExtendedFields ? dataReader.readShort(CellField.LTE_CQI) : Short.MIN_VALUE;
        this.lteTa = hasExtendedFields ? dataReader.readShort(CellField.LTE_TA) : Short.MIN_VALUE;
        this.lteBwidth = Short.MIN_VALUE;
        this.nrSinr = Short.MIN_VALUE;
        this.nrSsRsrp = Short.MIN_VALUE;
        this.nrSsRsrq = Short.MIN_VALUE;
    }

    /**
     * Writes all 21 fields, sentinels included, whichever layout the record was read from.
     */
    @Override
    public void writeTo(ConfigWriter configWriter) throws EventException.WriteException {
        configWriter.writeByte(CellField.SLOT, this.slot);
        configWriter.writeEnum(CellField.TYPE, this.type);
        configWriter.writeByte(CellField.TIDX, this.tidx);
        configWriter.writeString(CellField.MCC, this.mcc);
        configWriter.writeString(CellField.MNC, this.mnc);
        configWriter.writeShort(CellField.LEVEL, this.level);
        configWriter.writeShort(CellField.QUAL, this.qual);
        configWriter.writeTimestamp(CellField.CID, this.cid);
        configWriter.writeInt(CellField.XARFCN, this.xarfcn);
        configWriter.writeInt(CellField.TAC_LAC, this.tacLac);
        configWriter.writeShort(CellField.GSM_BER, this.gsmBer);
        configWriter.writeShort(CellField.GSM_BSIC, this.gsmBsic);
        configWriter.writeShort(CellField.WCDMA_PSC, this.wcdmaPsc);
        configWriter.writeShort(CellField.LTE_PCI, this.ltePci);
        configWriter.writeShort(CellField.LTE_RSSNR, this.lteRssnr);
        configWriter.writeShort(CellField.LTE_CQI, this.lteCqi);
        configWriter.writeShort(CellField.LTE_TA, this.lteTa);
        configWriter.writeShort(CellField.LTE_BWIDTH, this.lteBwidth);
        configWriter.writeShort(CellField.NR_SINR, this.nrSinr);
        configWriter.writeShort(CellField.NR_SS_RSRP, this.nrSsRsrp);
        configWriter.writeShort(CellField.NR_SS_RSRQ, this.nrSsRsrq);
    }

    @Override
    public String getName() {
        return "nb";
    }

    /**
     * Copies every field except tidx. The int is narrowed to a byte, so 300 becomes 44.
     */
    public CellInfo3 withTidx(int i) {
        return new CellInfo3(this.type, this.slot, (byte) i, this.mcc, this.mnc, this.level, this.qual, this.cid, this.xarfcn, this.tacLac, this.gsmBer, this.gsmBsic, this.wcdmaPsc, this.ltePci, this.lteRssnr, this.lteCqi, this.lteTa, this.lteBwidth, this.nrSinr, this.nrSsRsrp, this.nrSsRsrq);
    }

    /**
     * Parses a new record from the reader; this instance's own fields are not used.
     */
    @Override
    public CellInfo3 fromReader(DataReader dataReader) throws EventException.ReadException {
        return new CellInfo3(dataReader);
    }

    public short getLevel() {
        return this.level;
    }

    /**
     * Keys for the serialized fields. getKey yields 3 for MCC and MNC and 0 for every other
     * constant, since the boolean constructor ignores its flag and the no-argument one delegates
     * to it.
     */
    public enum CellField implements IdConfig.IntKeyed {
        SLOT(false),
        TYPE(false),
        TIDX(false),
        MCC(3),
        MNC(3),
        LEVEL,
        QUAL,
        CID,
        XARFCN,
        TAC_LAC,
        GSM_BER,
        GSM_BSIC,
        WCDMA_PSC,
        LTE_PCI,
        LTE_RSSNR,
        LTE_CQI,
        LTE_TA,
        LTE_BWIDTH,
        NR_SINR,
        NR_SS_RSRP,
        NR_SS_RSRQ;

        static {
            ImmutableList.of(values());
        }

        public final int value;

        private CellField(int i) {
            this.value = i;
        }

        private CellField() {
            this(true);
        }

        private CellField(boolean z) {
            this.value = 0;
        }

        @Override
        public int getKey() {
            return this.value;
        }
    }
}
