package unnamed;

/**
 * Maps one text column of a CursorRecord. Reading looks up this field's own position in the
 * registry's column list; writing puts the value, or the default, into the writer's values under
 * the field's name. The short constructor sets uid to false.
 */
public final class TextField extends AbstractNamedOption<String> {
    public TextField(CursorRecord result, String column) {
        this(result, column, false);
    }
    public TextField(CursorRecord result, String column, boolean uid) {
        super(result, column, "text", uid, false);
    }

    public String readValue(CursorRecord.CursorWrapper reader) {
        return reader.readString(getRegistry().getColumnList().indexOf(this)
        );
    }

    public void writeValue(CursorRecord.RecordWriter writer, String value) {
        writer.values.put(name(), value);
    }

    public void writeDefault(CursorRecord.RecordWriter writer, String defaultValue) {
        writer.values.put(name(), defaultValue);
    }
}
