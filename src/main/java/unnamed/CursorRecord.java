package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

/**
 * This class describes the markup of a database table. It holds the column
 * declarations and the foreign key registrations and creates the table from
 * these.
 */
public abstract class CursorRecord {

    /**
     * The order of the columns here is their order in the CREATE statement, as added by addColumn.
     */
    public final GrowableArray<NamedSource<?>> columns =
        GrowableArray.create(NamedSource.class);
    public final GrowableArray<DataSourceRegistration> registrations
        = GrowableArray.create(DataSourceRegistration.class);
    /**
     * The column list, which represents a read-only view of
     * {@link #columns}, created on first access.
     */
    public ImmutableList<NamedSource<?>> columnList;

    /**
     * Appends the column declaration as defined in {@code cd} to the buffer.
     * The <code>buf</code> aggregates all definitions and as a result composes
     * the `CREATE` statement.
     *
     * @param buf
     *         The buffer describing the table.
     * @param cd
     *         The column definition.
     */
    public static void appendColumn(StringBuilder buf, NamedSource<?> cd) {

        // column name and type
        buf.append(cd.name());
        buf.append(' ');
        buf.append(cd.getLabel());

        // SQLite accepts autoincrement only on an INTEGER PRIMARY KEY, so isRunning needs
        // isEnabled and an integer label.
        if (cd.isRequired()) {
            buf.append(" primary key");
        }
        if (cd.isReadOnly()) {
            buf.append(" autoincrement");
        }
        // Every entry ends in ",\n", and createTable cuts the last two characters.
        buf.append(',').append('\n');
    }

    /**
     * Adds the column reference <code>cd</code> to the object. This method is
     * to be called by subclasses to initialize the table representation.
     *
     * @param cd
     *         The column definition.
     */
    public void addColumn(NamedSource<?> cd) {
        columns.add(cd);
    }

    /**
     * Adds a foreign key registration to this record.
     *
     * @param registration
     *         The registration to add.
     */
    public void addRegistration(DataSourceRegistration registration) {
        registrations.add(registration);
    }

    /**
     * Appends the `FOREIGN KEY` declaration.
     *
     * @param buf
     *         The buffer describing the table.
     * @param dsr
     *         The registration of the foreign key.
     */
    public final void appendForeignKey(StringBuilder buf, DataSourceRegistration dsr) {

        buf.append("FOREIGN KEY(");
        buf.append(dsr.getSource().name());
        buf.append(')'); // the registrations enforce cascading deletion
        buf.append(" REFERENCES ");
        buf.append(dsr.getRegistry().getTableName());
        buf.append('(');
        buf.append(dsr.getTarget().name());
        buf.append(')');
        // SQLite enforces the cascade only when foreign key support is switched on for the
        // connection.
        buf.append(" ON DELETE CASCADE");
        buf.append(',').append('\n');
    }

    /**
     * Recreates the table and keeps its content. The old table is renamed, the
     * new table is created and the content is copied with the select
     * statement of this record.
     *
     * @param db
     *         The database to be converted.
     * @see #onUpgrade(SQLiteDatabase, int, int)
     */
    public void recreate(SQLiteDatabase db) {

        // The steps run in order: rename, create, copy, drop. A failing statement throws and
        // leaves the data in the renamed table.
        String id = getTableName();

        // 1/ rename into temporary table
        String idTmp = id + "x";
        // The temporary name is the table name plus "x", so "users" becomes "usersx". A table of
        // that name must not exist.
        db.execSQL("ALTER TABLE " + id + " RENAME TO " + idTmp);

        // 2/ create table using the current definition
        createTable(db);

        // the column list of the select statement
        String select = QueryBuilder.buildSelect(this).toString();
        // The column list is the text between "select" and the first "from": "select a, b from
        // users" gives "a, b". The keywords must be lower case and no column name may contain
        // "from".
        int column_start = "select".length();
        int column_end = select.indexOf("from");
        // The same select, run against the renamed table by replacing every occurrence of the
        // table name, feeds the insert. No column name may contain the table name.
        String from = select.substring(column_start, column_end).trim();

        // copy the content from the temporary table
        db.execSQL("INSERT INTO " + id + "(" + from + ")"
            + select.replace(id, idTmp));
        // drop the backup table after read
        db.execSQL("drop table " + idTmp);
    }

    /**
     * Returns a read-only view of the columns list.
     *
     * @return The read-only column list.
     */
    public final ImmutableList<NamedSource<?>> getColumnList() {
        if (columnList==null) {
            // Created once on the first call and reused afterwards.
            columnList = this.columns.readOnlyView();
        }
        return columnList;
    }

    /**
     * Assembles the SQLite command for creating this table from the columns
     * and foreign keys and executes it.
     *
     * @param db
     *         The reference to the database.
     */
    public void createTable(SQLiteDatabase db) {

        // add all column definitions with a separating comma
        StringBuilder buf = new StringBuilder(1000);
        buf.append("create table ");
        buf.append(getTableName());
        buf.append('(').append('\n');
        // At least one column or key is required; otherwise the trailing cut removes the "(\n"
        // after the table name.
        for (NamedSource<?> cd : this.columns)
            appendColumn(buf, cd);
        // generation the foreign keys
        for (DataSourceRegistration dsr : this.registrations)
            appendForeignKey(buf, dsr);
        // remove the last separating comma and newline
        buf.setLength(buf.length() - 2);
        buf.append(')');

        Logger2.infoFormatted("FXAdbTableA", "Create table %s.", getTableName());
        Logger2.debug("FXAdbTableA", buf);
        db.execSQL(buf.toString());
    }

    /**
     * Creates a buffer for adding key-value pairs. The values are written to
     * the table once {@link #insert(SQLiteDatabase, RecordWriter)} is called.
     *
     * @return The record writer instance.
     */
    public final RecordWriter newWriter() {
        return new RecordWriter();
    }

    /**
     * Adds the record of the writer to the table.
     *
     * @param db
     *         The writeable database.
     * @param writer
     *         The writer buffer.
     */
    public final void insert(SQLiteDatabase db, RecordWriter writer) {
        // Only the content values of the writer are used. With no null-column hack, an empty
        // writer inserts no row.
        db.insert(getTableName(), null, writer.values);
    }

    /**
     * Upgrades the table by dropping and creating it again. The content is
     * lost.
     *
     * @param db
     *         The updatable database reference.
     * @param oldVersion
     *         The actual version of the database.
     * @param newVersion
     *         The new version.
     * @return <code>true</code> when the table was upgraded.
     * @see #recreate(SQLiteDatabase)
     * @see #createTable(SQLiteDatabase)
     */
    public boolean onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // delete old table
        db.execSQL("DROP TABLE IF EXISTS " + getTableName());
        // create table for current version
        createTable(db);
        // Always reports an upgrade. The version numbers are not consulted, so every call discards
        // all rows.
        return true;
    }

    /**
     * Returns the name of the table that represents the content.
     *
     * @return The table name.
     */
    public abstract String getTableName();

    /**
     * Wraps a cursor on the table, which is moved to the first row on
     * creation.
     */
    public abstract static class CursorWrapper implements Closeable {

        // the database cursor
        public final Cursor cursor;

        /**
         * Creates a cursor wrapping instance.
         *
         * @param cursor
         *         The cursor.
         */
        public CursorWrapper(Cursor cursor) {
            this.cursor = cursor;
            // Positioned on the first row at once. On an empty cursor hasNext is false from the
            // start.
            cursor.moveToFirst();
        }

        //////////////////////////////////////////////////////////////////
        ///     READER INTERFACE                                       ///
        //////////////////////////////////////////////////////////////////

        /**
         * Reads a float value from the position.
         *
         * @param position
         *         The zero-based position.
         * @return The floating point value, see {@link Cursor#getFloat(int)}.
         */
        public final float readFloat(int position) {
            return cursor.getFloat(position);
        }

        @Override
        public final void close() {
            // Closes the wrapped cursor, after which the wrapper cannot read any more.
            cursor.close();
        }

        /**
         * Reads an integer value from the position.
         *
         * @param position
         *         The zero-based position.
         * @return The integer value. See {@link Cursor#getInt(int)}.
         */
        public final int readInt(int position) {
            return cursor.getInt(position);
        }

        /**
         * Reads a long value from the position.
         *
         * @param position
         *         The zero-based position.
         * @return The long integer value.
         */
        public final long readLong(int position) {
            return cursor.getLong(position);
        }

        /**
         * Reads a String value from the position.
         *
         * @param position
         *         The zero-based position.
         * @return The string value.
         */
        public final String readString(int position) {
            return cursor.getString(position);
        }

        //////////////////////////////////////////////////////////////////
        ///     ITERATOR INTERFACE                                     ///
        //////////////////////////////////////////////////////////////////

        /**
         * Gets a flag indicating whether the cursor points to a row.
         *
         * @return <code>true</code> when the cursor is not after the last row.
         */
        public final boolean hasNext() {
            return !cursor.isAfterLast();
        }

        /**
         * Gets a flag indicating whether the cursor is not on the first row.
         *
         * @return <code>true</code> when the cursor is not on the first row.
         */
        public final boolean hasPrevious() {
            return !cursor.isFirst();
        }

        /**
         * Moves the cursor to the next row.
         */
        public final void moveNext() {
            // Check hasNext before reading, because reads after the last row fail.
            cursor.moveToNext();
        }
    }

    /**
     * This class wraps the {@link ContentValues} of a record to be inserted.
     */
    public final class RecordWriter {

        /**
         * The representation of the data record.
         */
        public final ContentValues values = new ContentValues();
    }
}
