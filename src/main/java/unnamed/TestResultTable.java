/*
 * Stores speed test results in the SQLite table t_test: static column descriptors bound to one
 * singleton describe each field, and static helpers insert rows, query them by time, count them
 * and delete them. Reads go through TestResultCursor into SpeedTestResult, whose load maps each
 * column back to a field and whose non-Raw getters turn stored infinities into 0. The time column
 * is the key for lookups and deletes. onUpgrade migrates older schemas step by step before the
 * table is recreated.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

public final class TestResultTable extends CursorRecord {
   public static final FloatColumn bgDownloadColumn;
   public static final FloatColumn bgPingColumn;
   public static final BooleanColumn userColumn;
   public static final FloatColumn bgUploadColumn;
   public static final IntColumn placeColumn;
   public static final LongColumn timeColumn;
   public static final LongColumn typeColumn;
   public static final IntColumn networkColumn;
   public static final FloatColumn pingColumn;
   public static final TestResultTable instance;
   public static final FloatColumn latitudeColumn;
   public static final FloatColumn downloadColumn;
   public static final FloatColumn uploadColumn;
   public static final FloatColumn longitudeColumn;

   static {
      // The singleton is built first because every column constructor below receives it.
      instance = new TestResultTable();
      // time is the only column given the extra true argument; lookups, deletes and range queries
      // all filter on it.
      timeColumn = new LongColumn(instance, "time", true);
      typeColumn = new LongColumn(instance, "te");
      longitudeColumn = new FloatColumn(instance, "lon");
      latitudeColumn = new FloatColumn(instance, "lat");
      networkColumn = new IntColumn(instance, "netw");
      placeColumn = new IntColumn(instance, "place");
      userColumn = new BooleanColumn(instance, "user");
      pingColumn = new FloatColumn(instance, "ping");
      downloadColumn = new FloatColumn(instance, "dl");
      uploadColumn = new FloatColumn(instance, "ul");
      bgPingColumn = new FloatColumn(instance, "b_ping");
      bgDownloadColumn = new FloatColumn(instance, "b_dl");
      bgUploadColumn = new FloatColumn(instance, "b_ul");
   }

   public static TestResultTable getInstance() {
      return instance;
   }

   /**
    * Builds one delete statement with a time = ? filter and runs it once per element, binding that
    * element; for example two times give two execSQL calls. An empty list returns before the
    * database is fetched.
    */
   public static void deleteRows(LongList rows) {
      if (rows.isEmpty()) {
         return;
      }
      SQLiteDatabase database = AppDatabase.getInstance().getDatabase();
      QueryFilter where = new QueryFilter();
      where.add(timeColumn, FilterOperator.equal);
      String sql = QueryBuilder.buildDelete(getInstance(), where).toString();
      // The one-slot argument array is reused across iterations; only its value changes.
      Object[] args = new Object[]{null};

      for(int index = 0; index < rows.size(); ++index) {
         args[0] = rows.get(index);
         database.execSQL(sql, args);
      }

   }

   /**
    * Fills the given result, or a new one when null, from the row the cursor currently presents.
    */
   public static SpeedTestResult readResult(TestResultCursor cursor, SpeedTestResult result) {
      SpeedTestResult target = result;
      if(result == null) {
         target = new SpeedTestResult();
      }

      target.load(cursor);
      return target;
   }

   /**
    * Records a test that produced no measurements: time and the te column both get the current
    * time, and all six measurement columns get NaN. Network and place are stored by ordinal, and
    * location must be non-null.
    */
   public static void insertFailedTest(Location location, PlaceType place, boolean user, NetworkType network, Throwable error) {
      float nan = Float.NaN;
      long now = System.currentTimeMillis();
      CursorRecord.RecordWriter record = getInstance().newWriter();
      timeColumn.put(record, now);
      typeColumn.put(record, now);
      longitudeColumn.put(record, (float)location.getLongitude());
      latitudeColumn.put(record, (float)location.getLatitude());
      networkColumn.putInt(record, network.ordinal());
      placeColumn.putInt(record, place.ordinal());
      userColumn.put(record, user);
      pingColumn.put(record, nan);
      downloadColumn.put(record, nan);
      uploadColumn.put(record, nan);
      bgPingColumn.put(record, nan);
      bgDownloadColumn.put(record, nan);
      bgUploadColumn.put(record, nan);
      SQLiteDatabase database = AppDatabase.getInstance().getDatabase();
      getInstance().insert(database, record);
   }

   /**
    * Each measurement kind's result feeds two columns: its download rate goes to the main column
    * and its upload rate to the b_ column, e.g. pingColumn gets ping.getDownloadRate() and
    * bgPingColumn gets ping.getUploadRate(). The te column takes the end time, and rates are cast
    * to float.
    */
   public static void insertResult(Location location, PlaceType place, boolean user, TransactionState result) {
      CursorRecord.RecordWriter record = getInstance().newWriter();
      timeColumn.put(record, result.getTime());
      typeColumn.put(record, result.getEndTime());
      longitudeColumn.put(record, (float)location.getLongitude());
      latitudeColumn.put(record, (float)location.getLatitude());
      networkColumn.putInt(record, result.getNetwork().ordinal());
      placeColumn.putInt(record, place.ordinal());
      userColumn.put(record, user);
      unnamed.SpeedTestResult ping = result.getResult(MeasurementKind.ping);
      unnamed.SpeedTestResult download = result.getResult(MeasurementKind.download);
      unnamed.SpeedTestResult upload = result.getResult(MeasurementKind.upload);
      pingColumn.put(record, (float)ping.getDownloadRate());
      downloadColumn.put(record, (float)download.getDownloadRate());
      uploadColumn.put(record, (float)upload.getDownloadRate());
      bgPingColumn.put(record, (float)ping.getUploadRate());
      bgDownloadColumn.put(record, (float)download.getUploadRate());
      bgUploadColumn.put(record, (float)upload.getUploadRate());
      SQLiteDatabase database = AppDatabase.getInstance().getDatabase();
      getInstance().insert(database, record);
   }

   /**
    * Selects rows whose time is at most the current clock in milliseconds, ordered by time; that
    * clock value is passed as the single bound string argument.
    */
   public static TestResultCursor queryUntilNow() {
      SQLiteDatabase database = AppDatabase.getInstance().getDatabase();
      QueryFilter where = new QueryFilter();
      where.add(timeColumn, FilterOperator.lessEq);
      StringBuilder builder = QueryBuilder.buildSelectWith(getInstance(), where);
      QueryBuilder.appendOrderBy(builder, timeColumn);
      CharSequence sql = builder.toString();
      return new TestResultCursor(database.rawQuery((String)sql, new String[]{Long.toString(System.currentTimeMillis())}));
   }

   /**
    * Both bounds are inclusive; the argument array lists from then to because the filters were
    * added greaterEq then lessEq, and bound parameters follow that order.
    */
   public static TestResultCursor queryBetween(long from, long to) {
      SQLiteDatabase database = AppDatabase.getInstance().getDatabase();
      QueryFilter where = new QueryFilter();
      where.add(timeColumn, FilterOperator.greaterEq);
      where.add(timeColumn, FilterOperator.lessEq);
      StringBuilder builder = QueryBuilder.buildSelectWith(getInstance(), where);
      QueryBuilder.appendOrderBy(builder, timeColumn);
      CharSequence sql = builder.toString();
      return new TestResultCursor(database.rawQuery((String)sql, new String[]{Long.toString(from), Long.toString(to)}));
   }

   /**
    * Returns null when no row has this time or when reading it throws; the cursor is moved to the
    * first row before wrapping so readResult reads that row.
    */
   public static SpeedTestResult findByTime(long time) {
      SQLiteDatabase database = AppDatabase.getInstance().getDatabase();
      QueryFilter where = new QueryFilter(timeColumn, FilterOperator.equal);
      CharSequence sql = QueryBuilder.buildSelectWith(getInstance(), where).toString();
      Cursor cursor = database.rawQuery((String)sql, new String[]{Long.toString(time)});
      SpeedTestResult result;
      if (!cursor.moveToFirst()) {
         result = null;
      } else {
         TestResultCursor resultCursor = new TestResultCursor(cursor);

         try {
            result = readResult(resultCursor, null);
         } catch (Throwable e) {
            result = null;
         }
         resultCursor.close();
      }

      return result;
   }

   public static SpeedTestResult findResult(long time) {
      return findByTime(time);
   }

   public static int getResultCount() {
      return count();
   }

   /** The newest stored result; null when there is none. */
   public static SpeedTestResult getLastResult() {
      return findLatest();
   }

   /**
    * Counts rows with raw SQL on t_test; any exception, for example a missing table, yields 0
    * instead of propagating.
    */
   public static int count() {
      int count;
      Cursor cursor = null;
      try {
         cursor = AppDatabase.getInstance().getDatabase().rawQuery("select count(*) from t_test", null);
         cursor.moveToNext();
         count = cursor.getInt(0);
         cursor.close();
      } catch (Throwable e) {
         if (cursor != null) {
            cursor.close();
         }
         return 0;
      }
      if (cursor != null) {
         cursor.close();
      }

      return count;
   }

   /**
    * Any exception from the query or the read is caught and returned as null.
    */
   public static SpeedTestResult findLatest() {
      try {
         TestResultCursor cursor = queryUntilNow();
         SpeedTestResult result = readResult(cursor, null);
         cursor.close();
         return result;
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public String getTableName() {
      return "t_test";
   }

   /**
    * Returns at once if the base class handled the upgrade. Otherwise steps run in sequence from
    * oldVersion: 9 deletes rows with time 0, 10 adds every column from bgPingColumn to the end of
    * getColumnList with default 0, 11 adds the user column defaulting to true. E.g. oldVersion 10
    * runs the last two steps and then recreates; oldVersion 8 runs none, skips recreate, yet still
    * returns true.
    */
   @Override
   public boolean onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      if(super.onUpgrade(database, oldVersion, newVersion)) {
         return true;
      }
      boolean changed = false;
      int version = oldVersion;
      if(version == 9) {
         database.execSQL("delete from t_test where time=0");
         // Incrementing lets the next step run in the same call.
         version++;
         changed = true;
      }

      if(version == 10) {
         ImmutableList columns = this.getColumnList();

         for(int index = columns.indexOf(bgPingColumn); index < columns.size(); ++index) {
            NamedSource column = (NamedSource)columns.get(index);
            StringBuilder sql = new StringBuilder();
            sql.append("alter table t_test add column ");
            sql.append(column.name());
            sql.append(" ");
            sql.append(column.getLabel());
            sql.append(" default 0");
            database.execSQL(sql.toString());
         }

         version++;
      }

      if(version == 11) {
         NamedSource column = userColumn;
         StringBuilder sql = new StringBuilder();
         sql.append("alter table t_test add column ");
         sql.append(column.name());
         sql.append(" ");
         sql.append(column.getLabel());
         sql.append(" default true");
         database.execSQL(sql.toString());
         changed = true;
      }

      // changed is set by steps 9 and 11, and step 10 always falls into step 11, so recreate runs
      // whenever any step ran.
      if(changed) {
         this.recreate(database);
      }

      return true;
   }

   /**
    * One row of t_test held in public fields; load fills it from a cursor and the non-Raw getters
    * turn a stored positive infinity into 0.
    */
   public static final class SpeedTestResult implements MeasurementRecord {
      public float bgDownload;
      public float bgPing;
      public float bgUpload;
      public float download;
      public float lat;
      public float lon;
      public NetworkType network;
      public float ping;
      public PlaceType place;
      public long time;
      public long type;
      public float upload;

      public long getTimestamp() {
         return this.time;
      }

      @Override
      public float getLatitude() {
         return this.lat;
      }

      @Override
      public float getLongitude() {
         return this.lon;
      }

      // The screens' names for these values.
      public long getId() { return time; }
      public NetworkType getTech() { return network; }
      public NetworkType getNetworkType() { return network; }
      public float getPingAvg() { return getPing(); }
      /**
       * The Min, Max and Base names all read the b_ columns through the clamped getters.
       */
      public float getPingMin() { return getBgPing(); }
      public float getDownloadAvg() { return getDownload(); }
      public float getDownloadMax() { return getBgDownload(); }
      public float getDownloadSpeed() { return getDownload(); }
      public float getUploadAvg() { return getUpload(); }
      public float getUploadMax() { return getBgUpload(); }
      public float getUploadSpeed() { return getUpload(); }
      public float getBasePing() { return getBgPing(); }
      public float getBaseDownload() { return getBgDownload(); }
      public float getBaseUpload() { return getBgUpload(); }

      /** The share of the three measurements that gave no value. */
      public float getErrorRate() {
         // A value counts as missing unless it is greater than 0, and NaN fails that test, so rows
         // from insertFailedTest score 1. E.g. ping 20, download 0 and upload NaN give (0 + 1 + 1)
         // / 3 ≈ 0.67.
         return ((getPing() > 0 ? 0 : 1) + (getDownload() > 0 ? 0 : 1) + (getUpload() > 0 ? 0 : 1)) / 3f;
      }

      /** The download's rating. */
      public AdRating getRating() {
         return RateTable.getRateForSpec(MeasurementKind.download, getDownload(), network);
      }

      /**
       * Reads every column from the row the cursor currently presents.
       */
      public void load(TestResultCursor cursor) {
         this.time = TestResultTable.timeColumn.get(cursor);
         this.type = TestResultTable.typeColumn.get(cursor);
         this.lon = TestResultTable.longitudeColumn.get(cursor);
         this.lat = TestResultTable.latitudeColumn.get(cursor);
         // Network and place were written as ordinals, so fromOrdinal turns them back; reordering
         // either enum would change what stored rows mean.
         this.network = NetworkType.fromOrdinal(TestResultTable.networkColumn.get(cursor));
         this.place = PlaceType.fromOrdinal(TestResultTable.placeColumn.get(cursor));
         TestResultTable.userColumn.get(cursor);
         this.ping = TestResultTable.pingColumn.get(cursor);
         this.download = TestResultTable.downloadColumn.get(cursor);
         this.upload = TestResultTable.uploadColumn.get(cursor);
         this.bgPing = TestResultTable.bgPingColumn.get(cursor);
         this.bgDownload = TestResultTable.bgDownloadColumn.get(cursor);
         this.bgUpload = TestResultTable.bgUploadColumn.get(cursor);
      }

      /**
       * A stored positive infinity reads as 0 here while getBgDownloadRaw returns it unchanged;
       * NaN and all other values pass through. The other non-Raw getters work the same way.
       */
      public float getBgDownload() {
         float value = this.getBgDownloadRaw();
         return Float.POSITIVE_INFINITY == value ? 0.0F : value;
      }

      public float getBgDownloadRaw() {
         return this.bgDownload;
      }

      public float getBgPing() {
         float value = this.getBgPingRaw();
         return Float.POSITIVE_INFINITY == value ? 0.0F : value;
      }

      public float getBgPingRaw() {
         return this.bgPing;
      }

      public float getBgUpload() {
         float value = this.getBgUploadRaw();
         return Float.POSITIVE_INFINITY == value ? 0.0F : value;
      }

      public float getBgUploadRaw() {
         return this.bgUpload;
      }

      public float getDownload() {
         float value = this.getDownloadRaw();
         return Float.POSITIVE_INFINITY == value ? 0.0F : value;
      }

      public float getDownloadRaw() {
         return this.download;
      }

      public NetworkType getNetwork() {
         return this.network;
      }

      public float getPing() {
         float value = this.getPingRaw();
         return Float.POSITIVE_INFINITY == value ? 0.0F : value;
      }

      public float getPingRaw() {
         return this.ping;
      }

      public PlaceType getPlace() {
         return this.place;
      }

      public long getTime() {
         return this.time;
      }

      public long getType() {
         return this.type;
      }

      public float getUpload() {
         float value = this.getUploadRaw();
         return Float.POSITIVE_INFINITY == value ? 0.0F : value;
      }

      public float getUploadRaw() {
         return this.upload;
      }
   }

   /**
    * Typed wrapper so readResult and load take a TestResultCursor rather than any Cursor.
    */
   public static final class TestResultCursor extends CursorRecord.CursorWrapper {
      public TestResultCursor(Cursor cursor) {
         super(cursor);
      }
   }
}
