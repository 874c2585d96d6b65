/*
 * A typed float column that reads a cursor value at this column's position in its registry's
 * column list and writes values keyed by the column name.
 */
package unnamed;

public final class FloatColumn extends AbstractNamedOption<Float> {

    public FloatColumn(CursorRecord table, String columnName) {
        super(table, columnName, "float", false, false);
    }

    public float readValue(CursorRecord.CursorWrapper cursor) {
        // The position comes from indexOf on the registry's column list, looked up again on every
        // read.
        return cursor.readFloat(getRegistry().getColumnList().indexOf(this));
    }

    public void writeValue(CursorRecord.RecordWriter writer, Float value) {
        writer.values.put(name(), value);
    }

    public float get(CursorRecord.CursorWrapper cursor) {
        return readValue(cursor);
    }

    public void put(CursorRecord.RecordWriter writer, float value) {
        writeValue(writer, value);
    }
}
