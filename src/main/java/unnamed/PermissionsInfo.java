/*
 * Config section named "perm" that records four permission flags and a background-location status.
 * They are read from a DataReader and written back through a ConfigWriter. Each value is keyed by
 * a Permission constant, and the reading constructor and writeTo use the same keys in the same
 * order. A shared EMPTY instance is built when the class loads, by reading
 * IdConfig.defaultInstance.
 */
package unnamed;

public final class PermissionsInfo extends ConfigSection {
    public static final PermissionsInfo EMPTY;
    static {
        // If reading the default fails, EMPTY is left null; the assert fires only when assertions
        // are enabled.
        PermissionsInfo empty = null;
        try {
            // Use IdConfig to create a default empty PermissionsInfo
            empty = new PermissionsInfo(IdConfig.defaultInstance);
        } catch (EventException e) {
            // Reading the default data is not expected to fail.
            assert false;
        }
        EMPTY = empty;
    }

    public final boolean hasPhone;
    public final boolean hasLocation;
    public final boolean hasContacts;
    public final boolean hasUsageStats;
    public final PermissionStatus backgroundLocation;

    public PermissionsInfo(boolean hasPhone, boolean hasLocation, boolean hasContacts, boolean hasUsageStats, PermissionStatus backgroundLocation) {
        // This constructor takes its values directly, so no reader is handed to the superclass.
        super(null);

        this.hasPhone = hasPhone;
        this.hasLocation = hasLocation;
        this.hasContacts = hasContacts;
        this.hasUsageStats = hasUsageStats;
        this.backgroundLocation = backgroundLocation;
    }

    public PermissionsInfo(DataReader d) throws EventException.ReadException {
        super(d);

        this.hasPhone = d.readFlag(PermissionsInfo.Permission.PHONE);
        this.hasLocation = d.readFlag(PermissionsInfo.Permission.LOCATION);
        this.hasContacts = d.readFlag(PermissionsInfo.Permission.CONTACTS);
        this.hasUsageStats = d.readFlag(PermissionsInfo.Permission.USAGE_STATS);

        // Below version 26 the background location state is not read and stays unknown.
        if (d.getVersion() < 26) {
            backgroundLocation = PermissionStatus.UNKNOWN;
        } else {
            // From version 26 on, the status is read as a PermissionStatus enum under the
            // BACKGROUND_LOCATION key.
            backgroundLocation = d.readEnum(PermissionsInfo.Permission.BACKGROUND_LOCATION, PermissionStatus.class);
        }
    }

    @Override
    public void writeTo(ConfigWriter out) throws EventException.WriteException {
        out.writeFlag(Permission.PHONE, hasPhone);
        out.writeFlag(Permission.LOCATION, hasLocation);
        out.writeFlag(Permission.CONTACTS, hasContacts);
        out.writeFlag(Permission.USAGE_STATS, hasUsageStats);
        // The status is written whatever the version, so a section read from a pre-26 source
        // writes UNKNOWN.
        out.writeEnum(Permission.BACKGROUND_LOCATION, backgroundLocation);
    }

    @Override
    public String getName() {
        return "perm";
    }

    @Override
    public PermissionsInfo fromReader(DataReader reader) throws EventException.ReadException {
        return new PermissionsInfo(reader);
    }

    public enum Permission implements IdConfig.IntKeyed {
        PHONE,
        LOCATION,
        CONTACTS,
        USAGE_STATS,
        BACKGROUND_LOCATION;

        static {
            ImmutableList.of(values());
        }

        @Override
        public int getKey() {
            return 0;
        }
    }
}
