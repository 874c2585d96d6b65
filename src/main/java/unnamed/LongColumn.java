package unnamed;

public final class LongColumn extends AbstractNamedOption<Long> {

    public LongColumn(CursorRecord table, String columnName) {
        this(table, columnName, false);
    }

    /** A primary key column when key is set. */
    public LongColumn(CursorRecord table, String columnName, boolean key) {
        super(table, columnName, "integer", key, false);
    }

    public long readValue(CursorRecord.CursorWrapper cursor) {
        return cursor.readLong(getRegistry().getColumnList().indexOf(this));
    }

    public void writeValue(CursorRecord.RecordWriter writer, long value) {
        writer.values.put(name(), value);
    }

    public long get(CursorRecord.CursorWrapper cursor) {
        return readValue(cursor);
    }

    public void put(CursorRecord.RecordWriter writer, long value) {
        writeValue(writer, value);
    }
}
