package unnamed;

/** An entry (child record) of an AccountRecord. */
public abstract class AccountEntry extends ServiceStateRecord.LeafRecord {
    public AccountEntry(DataReader reader) {
        super(reader, false, false);
    }
}
