/*
 * Defines the t_netw SQLite table of cell network samples. Each row holds the sample time, the
 * time of the speed test it belongs to, the location, the operator and cell identifiers, and the
 * signal level. insertLocationSample writes one row from a location and a network snapshot.
 * loadSamples reads the rows for a test back as NetworkSample objects through NetworkCursor, first
 * by time range and otherwise by test_time. onUpgrade migrates older schemas in place.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

public final class NetworkSampleTable extends CursorRecord {

    /**
     * Declared before the columns, because static fields initialise in source order and each
     * column is built with this instance.
     */
    public static final NetworkSampleTable instance = new NetworkSampleTable();

    public static final LongColumn timeColumn = new LongColumn(instance, "time", true);

    /**
     * Time of the test this sample was taken for; the static block below links it to the test
     * table's time column.
     */
    public static final LongColumn testTimeColumn = new LongColumn(instance, "test_time");

    public static final FloatColumn lonColumn = new FloatColumn(instance, "lon");

    public static final FloatColumn latColumn = new FloatColumn(instance, "lat");

    public static final TextField providerColumn = new TextField(instance, "provider");

    public static final IntColumn mncColumn = new IntColumn(instance, "mnc");

    public static final IntColumn mccColumn = new IntColumn(instance, "mcc");

    public static final IntColumn technologyColumn = new IntColumn(instance, "technology");

    public static final IntColumn lacColumn = new IntColumn(instance, "lac");

    public static final IntColumn cidColumn = new IntColumn(instance, "cid");

    public static final IntColumn longCidColumn = new IntColumn(instance, "long_cid");

    public static final FloatColumn levelColumn = new FloatColumn(instance, "level");

    static {
        // ties test_time to the time column of the test table
        new DataSourceRegistration(testTimeColumn, TestResultTable.getInstance(), TestResultTable.timeColumn);
    }

    /**
     * Fills sample from the cursor's current row and returns it; a null sample makes a new one,
     * while a passed sample is reused.
     */
    public static NetworkSample fromCursor(NetworkCursor cursor, NetworkSample sample) {
        if (sample == null) {
            sample = new NetworkSample();
        }
        sample.readFrom(cursor);
        return sample;
    }

    /**
     * The row time comes from the network snapshot's timestamp, not from the location. The network
     * type is stored by its ordinal, which readFrom maps back to a type.
     */
    public static void insertLocationSample(Location location, long testTime, TelephonyMonitor.NetworkSnapshot network) {
        NetworkSampleTable table = getInstance();
        CursorRecord.RecordWriter writer = table.newWriter();
        timeColumn.writeValue(writer, network.getTimestamp());
        testTimeColumn.writeValue(writer, testTime);
        lonColumn.writeValue(writer, (float) location.getLongitude());
        latColumn.writeValue(writer, (float) location.getLatitude());
        providerColumn.writeDefault(writer, network.getOperatorName());
        mncColumn.writeValue(writer, network.getMnc());
        mccColumn.writeValue(writer, network.getMcc());
        technologyColumn.writeValue(writer, network.getNetworkType().ordinal());
        lacColumn.writeValue(writer, network.getLac());
        cidColumn.writeValue(writer, network.getCellId());
        longCidColumn.writeValue(writer, network.getLongCellId());
        levelColumn.writeValue(writer, (float) network.getSignalStrength());
        // Insert failures are logged under the table name and swallowed, so a failed write loses
        // only this sample.
        try {
            SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
            table.insert(db, writer);
        } catch (Throwable t) {
            Logger2.warningException("t_netw", t);
        }
    }

    /**
     * Collects the samples for a test, ordered by time, into a list that starts with room for 50
     * and is returned as a read-only view.
     */
    public static ImmutableList<NetworkSample> loadSamples(TestResultTable.SpeedTestResult test) {
        GrowableArray<NetworkSample> samples = GrowableArray.createWithCapacity(NetworkSample.class, 50);
        NetworkCursor cursor = queryBetween(test.getTime() - 10000L, test.getType() + 10000L);
        while (cursor.hasNext()) {
            NetworkSample sample = fromCursor(cursor, null);
            samples.add(sample);
            // The cursor moves on only after the current row is read, and it is closed once all
            // rows are consumed.
            cursor.moveNext();
        }
        cursor.close();
        // nothing recorded around the test window: fall back to the rows tagged with the test
        if (samples.isEmpty()) {
            cursor = queryBeforeTest(test.getTime());
            while (cursor.hasNext()) {
                NetworkSample sample = fromCursor(cursor, null);
                samples.add(sample);
                cursor.moveNext();
            }
            cursor.close();
        }
        return samples.readOnlyView();
    }

    /**
     * Selects rows whose time lies between startTime and endTime, ordered by time; the two
     * arguments fill the range placeholders in that order.
     */
    public static NetworkCursor queryBetween(long startTime, long endTime) {
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        QueryFilter qf = new QueryFilter();
        qf.add(timeColumn, FilterOperator.between);
        StringBuilder sql = QueryBuilder.buildSelectWith(instance, qf);
        QueryBuilder.appendOrderBy(sql, timeColumn);
        Cursor cursor = db.rawQuery(sql.toString(), new String[]{
                Long.toString(startTime), Long.toString(endTime)
        });
        return new NetworkCursor(cursor);
    }

    /**
     * Selects rows with test_time equal to testTime and level below 0, ordered by time; the
     * arguments are bound as strings in filter order.
     */
    public static NetworkCursor queryBeforeTest(long testTime) {
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        QueryFilter qf = new QueryFilter();
        qf.add(testTimeColumn, FilterOperator.equal);
        qf.add(levelColumn, FilterOperator.less);
        StringBuilder sql = QueryBuilder.buildSelectWith(instance, qf);
        QueryBuilder.appendOrderBy(sql, timeColumn);
        Cursor cursor = db.rawQuery(sql.toString(), new String[]{
                Long.toString(testTime), "0"
        });
        return new NetworkCursor(cursor);
    }

    public static NetworkSampleTable getInstance() {
        return instance;
    }

    @Override
    public String getTableName() {
        return "t_netw";
    }

    /**
     * Returns true on every path; when the superclass already handled the upgrade, nothing more is
     * done here.
     */
    @Override
    public boolean onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (super.onUpgrade(db, oldVersion, newVersion)) {
            return true;
        }
        boolean upgraded = false;
        int currentVersion = oldVersion;
        // Version 9 migration: keeps one row per time (the highest rowid), adds test_time, and
        // links each row to the test whose window, from time-10000 to te+2000, contains it.
        if (currentVersion == 9) {
            db.execSQL("delete from t_netw where rowid not in (select max(rowid)"
                    + " from t_netw group by time)");
            db.execSQL("alter table t_netw add column " + testTimeColumn.name()
                    + " " + testTimeColumn.getLabel() + " default 0");
            db.execSQL("update t_netw set test_time="
                    + "(select time from t_test where t_netw.time between t_test.time-10000 and t_test.te+2000)");
            // Rows outside every window take the largest test_time of earlier rows; rows still
            // without one are deleted.
            db.execSQL("update t_netw set test_time= "
                    + " (select max(t.test_time) from t_netw t"
                    + "    where t.test_time is not null"
                    + "      and t.time < t_netw.time)"
                    + " where test_time is null");
            db.execSQL("delete from t_netw where test_time is null");

            // Moving to 10 lets the next step run as well, so a database at version 9 also gets
            // long_cid.
            currentVersion++;
            upgraded = true;
        }
        // Any version below 16 gains long_cid with default -1; for example, an upgrade from 12
        // runs only this step.
        if (currentVersion < 16) {
            NamedSource longCidColumn = NetworkSampleTable.longCidColumn;
            db.execSQL("alter table t_netw add column " + longCidColumn.name()
                    + " " + longCidColumn.getLabel()
                    + " default -1");
            upgraded = true;
        }
        // recreate runs only after at least one migration step.
        if (upgraded) {
            recreate(db);
        }
        return true;
    }

    /**
     * One t_netw row held in memory and filled by readFrom; several getters return the same fields
     * under other names.
     */
    public static final class NetworkSample implements MeasurementRecord {

        public float longitude;

        public float latitude;

        public int lac;

        public int cid;

        public float level;

        public int longCid;

        public String provider;

        public int mnc;

        public int mcc;

        public TelephonyMonitor.NetworkType technology;

        public long time;

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public float getLatitude() {
            return latitude;
        }

        @Override
        public float getLongitude() {
            return longitude;
        }

        /**
         * Reads each column from the cursor's current row. A technology index outside the known
         * network types falls back to the first type instead of failing.
         */
        public void readFrom(NetworkCursor cursor) {
            ImmutableList<TelephonyMonitor.NetworkType> networkTypes = TelephonyMonitor.NetworkType.getAll();
            this.time = timeColumn.readValue(cursor);
            this.longitude = lonColumn.readValue(cursor);
            this.latitude = latColumn.readValue(cursor);
            this.provider = providerColumn.readValue(cursor);
            this.mnc = mncColumn.readValue(cursor);
            this.mcc = mccColumn.readValue(cursor);
            int techId = technologyColumn.readValue(cursor);
            this.technology = (techId >= 0 && techId < networkTypes.size()
                    ? networkTypes.get(techId)
                    : networkTypes.first());
            this.lac = lacColumn.readValue(cursor);
            this.cid = cidColumn.readValue(cursor);
            this.longCid = longCidColumn.readValue(cursor);
            this.level = levelColumn.readValue(cursor);
        }

        public int getCid() {
            return cid;
        }

        public int getLac() {
            return lac;
        }

        public float getLevel() {
            return level;
        }

        public int getLongCid() {
            return longCid;
        }

        public int getMcc() {
            return mcc;
        }

        public int getMnc() {
            return mnc;
        }

        public String getProvider() {
            return provider;
        }

        public int getCellId() { return cid; }

        /** The location area, listed as the sample's channel. */
        public int getChannel() { return lac; }

        public float getSignalLevel() { return level; }

        /** The stored long_cid, which the details list in their last cell row. */
        public int getWifiLevel() { return longCid; }

        /**
         * getOperatorName and getNetworkType return the same fields as getProvider and
         * getTechnology.
         */
        public String getOperatorName() { return provider; }

        public TelephonyMonitor.NetworkType getNetworkType() { return technology; }

        public TelephonyMonitor.NetworkType getTechnology() {
            return technology;
        }
    }

    /**
     * Wraps a raw query cursor so fromCursor and readFrom can take it as this table's cursor type.
     */
    public static final class NetworkCursor extends CursorRecord.CursorWrapper {

        public NetworkCursor(Cursor delegate) {
            super(delegate);
        }
    }
}
