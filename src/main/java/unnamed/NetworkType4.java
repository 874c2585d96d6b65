package unnamed;

/** Radio type of a cell record. */
public enum NetworkType4 {
    UNKNOWN,
    GSM,
    CDMA,
    WCDMA,
    TDSCDMA,
    LTE,
    NR
}
