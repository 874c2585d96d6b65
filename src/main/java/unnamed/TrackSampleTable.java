/*
 * Table of reported problems stored under the name t_probl; each row holds a time, coordinates,
 * network tech, problem kind, place and comment, plus address text. The static columns all
 * register against the single INSTANCE, which is declared first so the column initializers see it
 * non-null. insertRecord writes rows from a ProblemReport, the query methods return TrackCursor
 * results ordered by the time column, and readRecord turns the current cursor row into a
 * TrackRecord. Enum fields are stored as ordinals and read back by index, so reordering those
 * enums changes the meaning of stored rows.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class TrackSampleTable extends CursorRecord {
	/**
	 * Mutable row holder; one instance can be refilled for each row through readRecord instead of
	 * allocating a new one.
	 */
	public static final class TrackRecord implements TimedPosition {
		public long time;
		public float lon;
		public float lat;
		public NetworkTech tech;
		public ProblemReport.ProblemKind type;
		public String comm;
		public PlaceType place;

		@Override
		public long getTime() {
			return time;
		}

		@Override
		public float getLat() {
			return lat;
		}
		@Override
		public float getLon() {
			return lon;
		}

		public void bindCursor(TrackCursor cursor) {
			time = timeColumn.readValue(cursor);
			lon = lonColumn.readValue(cursor);
			lat = latColumn.readValue(cursor);
			tech = NetworkTech.fromId(techColumn.readValue(cursor));
			type = ProblemReport.ProblemKind.fromIndex(typeColumn.readValue(cursor));
			place = PlaceType.fromIndex(placeColumn.readValue(cursor));
			comm = commColumn.readValue(cursor);
			// address columns are read but not kept
			zipColumn.readValue(cursor);
			townColumn.readValue(cursor);
			streetColumn.readValue(cursor);
		}

		public String getComm() {
			return comm;
		}

		public PlaceType getPlace() {
			return place;
		}

		public NetworkTech getTech() {
			return tech;
		}

		public ProblemReport.ProblemKind getType() {
			return type;
		}
	}

	public static final class TrackCursor extends CursorRecord.CursorWrapper {
		public TrackCursor(Cursor source) {
			super(source);
		}
	}

	public static final TrackSampleTable INSTANCE = new TrackSampleTable();
	public static final LongColumn timeColumn = new LongColumn(INSTANCE, "time");
	public static final FloatColumn lonColumn = new FloatColumn(INSTANCE, "lon");
	public static final FloatColumn latColumn = new FloatColumn(INSTANCE, "lat");
	public static final IntColumn techColumn = new IntColumn(INSTANCE, "tech");
	public static final IntColumn typeColumn = new IntColumn(INSTANCE, "type");
	public static final IntColumn placeColumn = new IntColumn(INSTANCE, "place");
	public static final TextField commColumn = new TextField(INSTANCE, "comm");
	public static final TextField zipColumn = new TextField(INSTANCE, "zip");
	public static final TextField townColumn = new TextField(INSTANCE, "town");
	public static final TextField streetColumn = new TextField(INSTANCE, "street");


	/**
	 * Builds one parameterised delete that matches on time equality and runs it once per selected
	 * time. Every row sharing a listed time is removed, and an empty list runs nothing.
	 */
	public static void deleteMatching(LongList selected) {
		final SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
		final QueryFilter filter = new QueryFilter();
		filter.add(TrackSampleTable.timeColumn, FilterOperator.equal);
		final String deleteSql = QueryBuilder.buildDelete(getInstance(), filter)
				.toString();

		// One argument array, refilled with each time before every execSQL call.
		final Object[] selectionArgs = { null };
		for(int i = 0; i < selected.size(); i++) {
			selectionArgs[0] = selected.get(i);
			db.execSQL(deleteSql, selectionArgs);
		}
	}

	public static TrackRecord readRecord(TrackCursor cursor,
			TrackRecord record) {
		// A null record makes a fresh instance; otherwise the passed one is overwritten and
		// returned.
		if(record == null)
			record = new TrackRecord();
		record.bindCursor(cursor);
		return record;
	}

	public static void insertRecord(ProblemReport model, PlaceType place) {
		final CursorRecord.RecordWriter writer = getInstance().newWriter();

		timeColumn.writeValue(writer, model.getElapsedTime());

		final AddressInfo location = model.getAddress();
		final GeoPoint point = location.getPoint();

		techColumn.writeValue(writer, model.getTech().ordinal());
		// A missing point, or a coordinate of exactly 0.0, is stored as null. For example,
		// longitude 0.0 with latitude 52.5 stores lon as null and lat as 52.5f.
		lonColumn.writeValue(writer, (point != null) && (point.longitude != 0.0)
				? Float.valueOf((float) point.longitude)
				: null);
		latColumn.writeValue(writer, (point != null) && (point.latitude != 0.0)
				? Float.valueOf((float) point.latitude)
				: null);

		typeColumn.writeValue(writer, model.getType().ordinal());
		placeColumn.writeValue(writer, place.ordinal());

		commColumn.writeDefault(writer, model.getComment());
		zipColumn.writeDefault(writer, location.getPostalCode());
		townColumn.writeDefault(writer, location.getCity());
		streetColumn.writeDefault(writer, location.getStreet());

		final SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
		getInstance().insert(db, writer);
	}

	/**
	 * Selects rows whose time is at or before the current wall-clock time, which is bound as the
	 * single query argument; the caller must close the returned cursor.
	 */
	public static TrackCursor queryLatest() {
		final SQLiteDatabase db = AppDatabase.getInstance().getDatabase();

		final QueryFilter filter = new QueryFilter();
		filter.add(TrackSampleTable.timeColumn,
				FilterOperator.lessEq);
		final StringBuilder sql = QueryBuilder.buildSelectWith(
				getInstance(), filter);
		QueryBuilder.appendOrderBy(sql, TrackSampleTable.timeColumn);

		return new TrackCursor(db.rawQuery(sql.toString(), new String[] {
				Long.toString(System.currentTimeMillis()),
		}));
	}

	public static ImmutableList<TrackRecord> queryRange(long startTime,
			long endTime) {
		final GrowableArray<TrackRecord> sortedValues = GrowableArray
				.createWithCapacity(TrackRecord.class, 50);
		final TrackCursor cursor = rangeCursor(startTime, endTime);
		// Reads the current row before advancing; the cursor is closed here and only the collected
		// records are returned.
		while(cursor.hasNext()) {
			sortedValues.add(readRecord(cursor, null));
			cursor.moveNext();
		}

		cursor.close();
		return sortedValues.readOnlyView();
	}

	/**
	 * Both bounds are inclusive: the filter adds greaterEq and then lessEq on time, bound in that
	 * order to startTime and endTime. For example, 100 to 200 includes rows at both 100 and 200.
	 */
	public static TrackCursor rangeCursor(long startTime, long endTime) {
		final SQLiteDatabase db = AppDatabase.getInstance().getDatabase();

		final QueryFilter filter = new QueryFilter();
		filter.add(TrackSampleTable.timeColumn,
				FilterOperator.greaterEq);
		filter.add(TrackSampleTable.timeColumn,
				FilterOperator.lessEq);
		final StringBuilder sql = QueryBuilder.buildSelectWith(
				getInstance(), filter);
		QueryBuilder.appendOrderBy(sql, TrackSampleTable.timeColumn);

		return new TrackCursor(db.rawQuery(sql.toString(), new String[] {
			Long.toString(startTime),
			Long.toString(endTime),
		}));
	}

	public static TrackSampleTable getInstance() {
		return INSTANCE;
	}

	@Override
	public String getTableName() {
		return "t_probl";
	}

	@Override
	public boolean onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// When the base class reports it handled the upgrade, nothing more runs here.
		if(super.onUpgrade(db, oldVersion, newVersion))
			return true;

		boolean needRecreate = false;
		// Databases older than version 17 get the tech column added with a default of 0, and then
		// createTable is called. From 17 up only the base upgrade applies, and the method returns
		// true either way.
		if(oldVersion < 17) {
			final NamedSource techCol = techColumn;
			db.execSQL("alter table t_probl add column "
					+ techCol.name() + " " + techCol.getLabel()
							+ " default 0");
			needRecreate = true;
		}

		if(needRecreate) {
			createTable(db);
		}

		return true;
	}
}
