package unnamed;

public final class BooleanColumn extends AbstractNamedOption<Boolean> {

    public BooleanColumn(CursorRecord table, String columnName) {
        super(table, columnName, "boolean", false, false);
    }

    public boolean readValue(CursorRecord.CursorWrapper cursor) {
        return cursor.readInt(getRegistry().getColumnList().indexOf(this)) != 0;
    }

    public void writeValue(CursorRecord.RecordWriter writer, boolean value) {
        writer.values.put(name(), value);
    }

    public boolean get(CursorRecord.CursorWrapper cursor) {
        return readValue(cursor);
    }

    public void put(CursorRecord.RecordWriter writer, boolean value) {
        writeValue(writer, value);
    }
}
