/*
 * Holds one cell's radio measurements as an immutable ServiceStateRecord.ListRecord: slot,
 * technology and type, carrier, MCC and MNC, level and quality, cell id, channel and area code,
 * GSM, WCDMA, LTE and NR metrics, and NR and carrier-aggregation flags. The reading constructor
 * picks fields by record version: 29 and later read every field, 20 to 28 read most and adjust or
 * default the newer ones, and earlier versions read a core set and fill the rest with MIN_VALUE,
 * UNKNOWN or NONE. writeTo writes every field in CellField order, and fromReader builds a new
 * instance from a reader for callers of the base type.
 */
package unnamed;

public final class CellInfo2 extends ServiceStateRecord.ListRecord<CellInfo2.CellGroup> {
  /**
   * Abstract leaf-record base to which CellInfo2's type parameter is bound; it passes the reader
   * to LeafRecord with the flags false and true.
   */
  public abstract static class CellGroup extends ServiceStateRecord.LeafRecord {

    public CellGroup(DataReader dataReader) {
      super(dataReader, false, true);
    }
  }

  /**
   * Keys for the serialized fields, declared in the order writeTo writes them; getKey returns the
   * int passed to the constructor.
   */
  public enum CellField implements IdConfig.IntKeyed {
    SLOT(false),
    TECHN(false),
    TYPE(false),
    /**
     * CARRIER is given 20 and MCC and MNC 3; every constant built with no argument or a boolean
     * gets 0.
     */
    CARRIER(20),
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
    NR_SS_RSRQ,
    ENDC_AVAIL(false),
    NR_AVAIL(false),
    DCNR_RESTR(false),
    NR_STATUS,
    CARRIER_AGGR;

    public final int length;

    static {
      ImmutableList.of(values());
    }

    CellField() {
      this.length = 0;
    }

    CellField(int length) {
      this.length = length;
    }

    CellField(boolean flag) {
      this.length = 0;
    }

    @Override
    public final int getKey() {
      return length;
    }
  }

  /**
   * Read from IdConfig.DEFAULT when the class loads; stays null if that read throws, since the
   * catch only asserts.
   */
  public static final CellInfo2 DEFAULT;

  public NetworkType4 getType() {
    return type;
  }

  public short getLevel() {
    return level;
  }

  public final byte slot;
  public final NetworkType5 technology;
  public final NetworkType4 type;
  public final String carrier;
  public final String mcc;
  public final String mnc;
  public final short level;
  public final short quality;
  public final long cellId;
  public final int arfcn;
  public final int tacLac;
  public final short gsmBer;
  public final short gsmBsic;
  public final short wcdmaPsc;
  public final short ltePci;
  public final short lteRssnr;
  public final short lteCqi;
  public final short lteTa;
  public final short lteBandwidth;
  public final short nrSinr;
  public final short nrSsRsrp;
  public final short nrSsRsrq;
  public final TriState endcAvail;
  public final TriState nrAvail;
  public final TriState dcnrRestricted;
  public final RestrictionState nrStatus;
  public final TriState carrierAggregation;

  static {
    CellInfo2 cellInfo;
    try {
      cellInfo = new CellInfo2(IdConfig.DEFAULT);
    } catch (EventException e) {
      assert false;
      cellInfo = null;
    }
    DEFAULT = cellInfo;
  }

  public CellInfo2(DataReader dataReader) throws EventException.ReadException {
    super(dataReader);
    final int sdkVersion = dataReader.getVersion();
    TriState carrierAggr;
    if (sdkVersion >= 29) {
      this.slot = dataReader.readByte(CellField.SLOT);
      this.technology = dataReader.readEnum(CellField.TECHN, NetworkType5.class);
      this.type = dataReader.readEnum(CellField.TYPE, NetworkType4.class);
      this.carrier = dataReader.readString(CellField.CARRIER);
      this.mcc = dataReader.readString(CellField.MCC);
      this.mnc = dataReader.readString(CellField.MNC);
      this.level = dataReader.readShort(CellField.LEVEL);
      this.quality = dataReader.readShort(CellField.QUAL);
      this.cellId = dataReader.readLong(CellField.CID);
      this.arfcn = dataReader.readInt(CellField.XARFCN);
      this.tacLac = dataReader.readInt(CellField.TAC_LAC);
      this.gsmBer = dataReader.readShort(CellField.GSM_BER);
      this.gsmBsic = dataReader.readShort(CellField.GSM_BSIC);
      this.wcdmaPsc = dataReader.readShort(CellField.WCDMA_PSC);
      this.ltePci = dataReader.readShort(CellField.LTE_PCI);
      this.lteRssnr = dataReader.readShort(CellField.LTE_RSSNR);
      this.lteCqi = dataReader.readShort(CellField.LTE_CQI);
      this.lteTa = dataReader.readShort(CellField.LTE_TA);
      this.lteBandwidth = dataReader.readShort(CellField.LTE_BWIDTH);
      this.nrSinr = dataReader.readShort(CellField.NR_SINR);
      this.nrSsRsrp = dataReader.readShort(CellField.NR_SS_RSRP);
      this.nrSsRsrq = dataReader.readShort(CellField.NR_SS_RSRQ);
      // Version 29 stored these flags as booleans, so each maps to TRUE or FALSE only; from
      // version 30 they are read as TriState enums, which can also be UNKNOWN.
      if (sdkVersion == 29) {
        this.endcAvail = dataReader.readBoolean(CellField.ENDC_AVAIL) ? TriState.TRUE : TriState.FALSE;
        this.nrAvail = dataReader.readBoolean(CellField.NR_AVAIL) ? TriState.TRUE : TriState.FALSE;
        this.dcnrRestricted = dataReader.readBoolean(CellField.DCNR_RESTR) ? TriState.TRUE : TriState.FALSE;
        this.nrStatus = dataReader.readEnum(CellField.NR_STATUS, RestrictionState.class);
        if (!dataReader.readBoolean(CellField.CARRIER_AGGR)) {
          carrierAggr = TriState.FALSE;
        } else {
          carrierAggr = TriState.TRUE;
        }
      } else {
        this.endcAvail = dataReader.readEnum(CellField.ENDC_AVAIL, TriState.class);
        this.nrAvail = dataReader.readEnum(CellField.NR_AVAIL, TriState.class);
        this.dcnrRestricted = dataReader.readEnum(CellField.DCNR_RESTR, TriState.class);
        this.nrStatus = dataReader.readEnum(CellField.NR_STATUS, RestrictionState.class);
        carrierAggr = dataReader.readEnum(CellField.CARRIER_AGGR, TriState.class);
      }
    } else if (sdkVersion >= 20) {
      this.slot = dataReader.readByte(CellField.SLOT);
      this.technology = dataReader.readEnum(CellField.TECHN, NetworkType5.class);
      this.type = dataReader.readEnum(CellField.TYPE, NetworkType4.class);
      this.carrier = dataReader.readString(CellField.CARRIER);
      this.mcc = dataReader.readString(CellField.MCC);
      this.mnc = dataReader.readString(CellField.MNC);
      this.level = dataReader.readShort(CellField.LEVEL);
      this.quality = dataReader.readShort(CellField.QUAL);
      this.cellId = dataReader.readLong(CellField.CID);
      this.arfcn = dataReader.readInt(CellField.XARFCN);
      this.tacLac = dataReader.readInt(CellField.TAC_LAC);
      this.gsmBer = dataReader.readShort(CellField.GSM_BER);
      this.gsmBsic = dataReader.readShort(CellField.GSM_BSIC);
      this.wcdmaPsc = dataReader.readShort(CellField.WCDMA_PSC);
      // Version 20 records kept the NR SINR in the LTE RSSNR field.
      final boolean isVersion20 = sdkVersion == 20;
      this.ltePci = dataReader.readShort(CellField.LTE_PCI);
      // The stored RSSNR is kept in a local because a version 20 NR cell also needs it for nrSinr
      // below.
      final short storedRssnr = dataReader.readShort(CellField.LTE_RSSNR);
      // For example a version 20 NR cell with stored RSSNR 15 gets lteRssnr Short.MIN_VALUE and
      // nrSinr 15; every other cell keeps 15 here.
      this.lteRssnr = isVersion20 && this.type.equals(NetworkType4.NR) ? Short.MIN_VALUE : storedRssnr;
      this.lteCqi = dataReader.readShort(CellField.LTE_CQI);
      this.lteTa = dataReader.readShort(CellField.LTE_TA);
      this.lteBandwidth = dataReader.readShort(CellField.LTE_BWIDTH);
      // NR_SINR is read for every version from 20 to 28, even when a version 20 NR cell then
      // replaces it with the RSSNR value.
      final short storedSinr = dataReader.readShort(CellField.NR_SINR);
      this.nrSinr = !isVersion20 || !this.type.equals(NetworkType4.NR) ? storedSinr : storedRssnr;
      // Version 20 records do not read SS-RSRP or SS-RSRQ; both become Short.MIN_VALUE.
      this.nrSsRsrp = isVersion20 ? Short.MIN_VALUE : dataReader.readShort(CellField.NR_SS_RSRP);
      this.nrSsRsrq = !isVersion20 ? dataReader.readShort(CellField.NR_SS_RSRQ) : Short.MIN_VALUE;
      // NR availability, DCNR restriction and the NR status enum are read only from version 25,
      // because && and ?: skip the reads; earlier versions get FALSE, FALSE and NONE.
      final boolean hasNrFlags = sdkVersion >= 25;
      // ENDC availability is read as a boolean for all versions 20 to 28, so in this range it is
      // never UNKNOWN.
      this.endcAvail = dataReader.readBoolean(CellField.ENDC_AVAIL) ? TriState.TRUE : TriState.FALSE;
      this.nrAvail = hasNrFlags && dataReader.readBoolean(CellField.NR_AVAIL) ? TriState.TRUE : TriState.FALSE;
      this.dcnrRestricted = hasNrFlags && dataReader.readBoolean(CellField.DCNR_RESTR) ? TriState.TRUE : TriState.FALSE;
      final RestrictionState storedStatus = hasNrFlags ? dataReader.readEnum(CellField.NR_STATUS, RestrictionState.class) : RestrictionState.NONE;
      // From version 27, NR_STATUS is also read as a short and converted by
      // RestrictionState.fromValue, and that value replaces storedStatus; versions 25 and 26 keep
      // the enum read and versions below 25 keep NONE.
      this.nrStatus = sdkVersion >= 27 ? RestrictionState.fromValue(dataReader.readShort(CellField.NR_STATUS)) : storedStatus;
      // Only version 28 in this range reads carrier aggregation; versions 20 to 27 get UNKNOWN.
      if (sdkVersion == 28) {
        if (dataReader.readBoolean(CellField.CARRIER_AGGR)) {
          carrierAggr = TriState.TRUE;
        } else {
          carrierAggr = TriState.FALSE;
        }
      } else {
        carrierAggr = TriState.UNKNOWN;
      }
    } else {
      byte storedSlot;
      // Slot is read from version 15 on; earlier records use slot 0.
      if (sdkVersion >= 15) {
        storedSlot = dataReader.readByte(CellField.SLOT);
      } else {
        storedSlot = 0;
      }

      byte slotValue = storedSlot;
      // A stored -128 also becomes slot 0, so this branch never yields -128.
      if (storedSlot == -128) {
        slotValue = 0;
      }

      this.slot = slotValue;
      // Old records stored MCC and MNC as numbers.
      short mccCode = dataReader.readShort(CellField.MCC);
      short mncCode = dataReader.readShort(CellField.MNC);
      String mccText;
      // Short.MIN_VALUE gives a null code; other values go through CodeFormatter, and the MNC
      // formatter also receives the MCC text, which may itself be null.
      if (mccCode == Short.MIN_VALUE) {
        mccText = null;
      } else {
        mccText = CodeFormatter.toStringOrNull(mccCode);
      }

      this.mcc = mccText;
      String mncText;
      if (mncCode == Short.MIN_VALUE) {
        mncText = null;
      } else {
        mncText = CodeFormatter.formatMnc(mccText, mncCode);
      }

      this.mnc = mncText;
      this.carrier = dataReader.readString(CellField.CARRIER);
      this.technology = dataReader.readEnum(CellField.TECHN, NetworkType5.class);
      this.type = dataReader.readEnum(CellField.TYPE, NetworkType4.class);
      int storedCellId = dataReader.readInt(CellField.CID);
      long cellIdValue;
      // Integer.MIN_VALUE maps to Long.MIN_VALUE rather than widening to -2147483648L, keeping the
      // minimum at the wider type; other ids widen unchanged, so 12345 becomes 12345L.
      if (storedCellId == Integer.MIN_VALUE) {
        cellIdValue = Long.MIN_VALUE;
      } else {
        cellIdValue = (long) storedCellId;
      }

      this.cellId = cellIdValue;
      this.level = dataReader.readShort(CellField.LEVEL);
      this.quality = dataReader.readShort(CellField.QUAL);
      // Records below version 20 hold no channel, area code or per-technology metrics, so each
      // gets the minimum value of its type.
      this.arfcn = Integer.MIN_VALUE;
      this.tacLac = Integer.MIN_VALUE;
      this.gsmBer = Short.MIN_VALUE;
      this.gsmBsic = Short.MIN_VALUE;
      this.wcdmaPsc = Short.MIN_VALUE;
      this.ltePci = Short.MIN_VALUE;
      this.lteRssnr = Short.MIN_VALUE;
      this.lteCqi = Short.MIN_VALUE;
      this.lteTa = Short.MIN_VALUE;
      this.lteBandwidth = Short.MIN_VALUE;
      this.nrSinr = Short.MIN_VALUE;
      this.nrSsRsrp = Short.MIN_VALUE;
      this.nrSsRsrq = Short.MIN_VALUE;
      // The three NR flags copy this UNKNOWN, and carrierAggr is set to UNKNOWN again before the
      // shared assignment below.
      carrierAggr = TriState.UNKNOWN;
      this.endcAvail = carrierAggr;
      this.nrAvail = carrierAggr;
      this.dcnrRestricted = carrierAggr;
      this.nrStatus = RestrictionState.NONE;
      carrierAggr = TriState.UNKNOWN;
    }

    // Every branch leaves carrierAggr set, so the final field is assigned once here.
    this.carrierAggregation = carrierAggr;
  }

  /**
   * Passes a null reader to the parent and stores each argument without checks.
   */
  public CellInfo2(byte slot, NetworkType5 technology, NetworkType4 type, String carrier, String mcc, String mnc, short level, short quality, long cellId, int arfcn, int tacLac, short gsmBer, short gsmBsic, short wcdmaPsc, short ltePci, short lteRssnr, short lteCqi, short lteTa, short lteBandwidth, short nrSinr, short nrSsRsrp, short nrSsRsrq, TriState endcAvail, TriState nrAvail, TriState dcnrRestricted, RestrictionState nrStatus, TriState carrierAggregation) {
    super(null);
    this.slot = slot;
    this.mcc = mcc;
    this.mnc = mnc;
    this.carrier = carrier;
    this.technology = technology;
    this.type = type;
    this.cellId = cellId;
    this.level = level;
    this.quality = quality;
    this.arfcn = arfcn;
    this.tacLac = tacLac;
    this.gsmBer = gsmBer;
    this.gsmBsic = gsmBsic;
    this.wcdmaPsc = wcdmaPsc;
    this.ltePci = ltePci;
    this.lteRssnr = lteRssnr;
    this.lteCqi = lteCqi;
    this.lteTa = lteTa;
    this.lteBandwidth = lteBandwidth;
    this.nrSinr = nrSinr;
    this.nrSsRsrp = nrSsRsrp;
    this.nrSsRsrq = nrSsRsrq;
    this.endcAvail = endcAvail;
    this.nrAvail = nrAvail;
    this.dcnrRestricted = dcnrRestricted;
    this.nrStatus = nrStatus;
    this.carrierAggregation = carrierAggregation;
  }

  @Override
  public final void writeTo(ConfigWriter writer) throws EventException.WriteException {
    writer.writeByte(CellField.SLOT, this.slot);
    writer.writeEnum(CellField.TECHN, this.technology);
    writer.writeEnum(CellField.TYPE, this.type);
    writer.writeString(CellField.CARRIER, this.carrier);
    writer.writeString(CellField.MCC, this.mcc);
    writer.writeString(CellField.MNC, this.mnc);
    writer.writeShort(CellField.LEVEL, level);
    writer.writeShort(CellField.QUAL, this.quality);
    writer.writeTimestamp(CellField.CID, this.cellId);
    writer.writeInt(CellField.XARFCN, arfcn);
    writer.writeInt(CellField.TAC_LAC, tacLac);
    writer.writeShort(CellField.GSM_BER, this.gsmBer);
    writer.writeShort(CellField.GSM_BSIC, this.gsmBsic);
    writer.writeShort(CellField.WCDMA_PSC, this.wcdmaPsc);
    writer.writeShort(CellField.LTE_PCI, this.ltePci);
    writer.writeShort(CellField.LTE_RSSNR, this.lteRssnr);
    writer.writeShort(CellField.LTE_CQI, this.lteCqi);
    writer.writeShort(CellField.LTE_TA, this.lteTa);
    writer.writeShort(CellField.LTE_BWIDTH, this.lteBandwidth);
    writer.writeShort(CellField.NR_SINR, this.nrSinr);
    writer.writeShort(CellField.NR_SS_RSRP, this.nrSsRsrp);
    writer.writeShort(CellField.NR_SS_RSRQ, this.nrSsRsrq);
    writer.writeEnum(CellField.ENDC_AVAIL, this.endcAvail);
    writer.writeEnum(CellField.NR_AVAIL, this.nrAvail);
    writer.writeEnum(CellField.DCNR_RESTR, this.dcnrRestricted);
    writer.writeEnum(CellField.NR_STATUS, this.nrStatus);
    writer.writeEnum(CellField.CARRIER_AGGR, this.carrierAggregation);
  }

  @Override
  public final String getName() {
    return "cell";
  }

  @Override
  public final CellInfo2 fromReader(DataReader dataReader) throws EventException.ReadException {
    return new CellInfo2(dataReader);
  }
}
