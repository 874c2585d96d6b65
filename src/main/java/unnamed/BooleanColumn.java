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
}
