/*
 * Cursor helpers. copyCursor drains a cursor into an in-memory MatrixCursor and closes the source.
 * getColumnIndexSafe looks a column up by its plain name, then by its backtick-quoted name.
 */
package unnamed;

import android.database.Cursor;
import android.database.MatrixCursor;

public class CursorUtils
{
    // Write a cursor to memory and close the original.
    public static Cursor copyCursor(Cursor input)
    {
        // If MatrixCursor construction throws, the finally block still closes input and the
        // exception propagates.
        Cursor result = null;

        try
        {
            result = new MatrixCursor(input.getColumnNames(), input.getCount());

            // Iterates from the cursor's current position, so rows already passed are not copied;
            // a fresh cursor starts before its first row.
            while (input.moveToNext())
            {
                Object[] columns = new Object[input.getColumnCount()];

                for (int x = 0; x < input.getColumnCount(); x++)
                {
                    switch (input.getType(x))
                    {
                        case Cursor.FIELD_TYPE_NULL:
                            columns[x] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            columns[x] = input.getLong(x);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            columns[x] = input.getDouble(x);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            columns[x] = input.getString(x);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            columns[x] = input.getBlob(x);
                            break;

                        // An unknown column type aborts the whole copy; the finally block still
                        // closes input and no partial result is returned.
                        default:
                            throw new IllegalStateException();
                    }
                }

                ((MatrixCursor)result).addRow(columns);
            }
        }
        finally
        {
            input.close();
        }

        return result;
    }

    public static int getColumnIndexSafe(Cursor cursor, String columnName)
    {
        int index = cursor.getColumnIndex(columnName);
        // Example: for column id, getColumnIndex is tried first; if it returns -1, `id` is tried,
        // and getColumnIndexOrThrow throws IllegalArgumentException when that is absent too.
        return index >= 0 ? index : cursor.getColumnIndexOrThrow("`" + columnName + "`");
    }
}
