package unnamed;

public final class IntColumn extends AbstractNamedOption<Integer> {

    public IntColumn(CursorRecord table, String columnName) {
        super(table, columnName, "integer", false, false);
    }

    public int readValue(CursorRecord.CursorWrapper cursor) {
        return cursor.readInt(getRegistry().getColumnList().indexOf(this));
    }

    public void writeValue(CursorRecord.RecordWriter writer, int value) {
        writer.values.put(name(), value);
    }

    public int get(CursorRecord.CursorWrapper cursor) {
        return readValue(cursor);
    }

    public void putInt(CursorRecord.RecordWriter writer, int value) {
        writeValue(writer, value);
    }
}
