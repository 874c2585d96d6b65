package unnamed;

/** The app's SQLite database with its tables (parents before the tables that refer to them). */
public final class AppDatabase extends DatabaseController<CursorRecord> {
    public static final AppDatabase INSTANCE = new AppDatabase();

    public AppDatabase() {
        super(TestResultTable.getInstance(), NetworkSampleTable.getInstance(), WifiSampleTable.getInstance(),
            TrackSampleTable.getInstance());
    }

    public static AppDatabase getInstance() {
        return INSTANCE;
    }

    @Override
    public String getDbName() {
        return "floq";
    }

    @Override
    public int getVersion() {
        return 17;
    }
}
