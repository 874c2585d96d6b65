/*
 * A top-level, cacheable record holding a device id, a timestamp and a content hash, read from a
 * DataReader and written back to a ConfigWriter through the same AccountField keys, with a mutable
 * list of AccountEntry children. fromReader lets a shared instance act as a factory for new
 * records.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class AccountRecord extends TypedHolder<AccountEntry> {

    public static final AccountRecord DEFAULT_INSTANCE;

    static {
        // Built from the empty default reader; if reading throws, the exception is swallowed and
        // DEFAULT_INSTANCE ends up null.
        AccountRecord descriptor = null;
        try {
            descriptor = new AccountRecord(IdConfig.defaultInstance);
        } catch (EventException e) {
            assert false;
        }
        DEFAULT_INSTANCE = descriptor;
    }

    public enum AccountField implements IdConfig.IntKeyed {
        DID(32, false),
        TIME(0, false),
        HASH(0, false);

        public final int value;

        static {
            ImmutableList.of(values());
        }

        /**
         * Only the key is kept; the boolean argument is not stored.
         */
        AccountField(int i, boolean z) {
            this.value = i;
        }

        @Override
        public int getKey() {
            return value;
        }
    }

    public final String deviceId;
    public final long timestamp;
    public final int contentHash;

    public final List<AccountEntry> entries;

    public AccountRecord(DataReader reader) throws EventException.ReadException {
        super(reader);
        deviceId  = reader.readString(AccountField.DID);
        timestamp = reader.readLong(AccountField.TIME);
        contentHash = reader.readInt(AccountField.HASH);
        // Entries are not read from the reader; the list starts empty and callers fill it through
        // getChildren.
        entries = new ArrayList<>();
    }

    @Override
    public void writeTo(ConfigWriter cfg) throws EventException.WriteException {
        cfg.writeString(AccountField.DID, deviceId);
        cfg.writeLong(AccountField.TIME, timestamp);
        cfg.writeInt(AccountField.HASH, contentHash);
    }

    @Override
    public List<AccountEntry> getChildren() {
        return entries;
    }

    @Override
    public String getName() {
        return "account";
    }

    @Override
    public String getAlias() {
        return "acc";
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    @Override
    public AccountRecord fromReader(DataReader reader) throws EventException.ReadException {
        return new AccountRecord(reader);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

}
