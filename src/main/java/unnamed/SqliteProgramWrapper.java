/*
 * Adapts a SQLiteProgram to SqlStatementBase by forwarding every bind call and close unchanged to
 * the wrapped program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * Wraps a SQLiteProgram
 */
public class SqliteProgramWrapper implements SqlStatementBase {

    public final SQLiteProgram mDelegate;

    public SqliteProgramWrapper(SQLiteProgram delegate) {
        mDelegate = delegate;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        // Bind indexes are 1-based as in SQLite; the wrapper adds no checks of its own.
        mDelegate.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        mDelegate.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        mDelegate.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        mDelegate.bindString(index, value);
    }

    @Override
    public void close() {
        mDelegate.close();
    }
}
