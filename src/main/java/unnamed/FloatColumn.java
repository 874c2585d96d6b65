package unnamed;

public final class FloatColumn extends AbstractNamedOption<Float> {

    public FloatColumn(DbTable table, String columnName) {
        super(table, columnName, "float", false, false);
    }

    public float readValue(DbTable.CursorWrapper cursor) {
        // Reads at this column's position in the result's column list, which is looked up on every
        // call.
        return cursor.getFloat(getResult().getColumns().indexOf(this));
    }

    public void writeValue(DbTable.RecordWriter writer, Float value) {
        writer.values.put(name(), value);
    }
}
