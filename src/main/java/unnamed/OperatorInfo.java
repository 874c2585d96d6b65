package unnamed;

/** A mobile operator: country code, network code and name. */
public class OperatorInfo {
    public final int mcc, mnc;
    public final String name;

    public OperatorInfo(int mcc, int mnc, String name) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.name = name;
    }
}
