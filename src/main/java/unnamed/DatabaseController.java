/*
 * Opens, versions and if needed rebuilds one SQLite database that serves a fixed list of table
 * objects; a subclass names the file and the target schema version. open picks the file through a
 * backup swap and asks every table to upgrade when the stored version differs. If opening or
 * upgrading leaves no handle, it deletes the file and recreates it. getDatabase reopens on demand,
 * and open, close and getDatabase synchronize on the controller so only one thread at a time
 * changes the shared database field.
 */
package unnamed;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import fix.std.R;
import fix.std.appl.FXAapplication;

import java.io.File;

public abstract class DatabaseController<T extends CursorRecord> {

    public final ImmutableList<T> tables;

    public SQLiteDatabase database;

    /**
     * Static, so it applies to every controller; open passes it to the backup swap.
     */
    public static boolean dialogEnabled = true;

    public static void setDialogEnabled(boolean dialogEnabled) {
        DatabaseController.dialogEnabled = dialogEnabled;
    }

    public DatabaseController(T... tables) {
        this.tables = ImmutableList.of(tables);
    }

    public abstract String getDbName();

    public abstract int getVersion();

    /**
     * Runs only for a freshly created file, and each table creates its own schema in list order.
     */
    public final void createTables(SQLiteDatabase db) {
        Logger2.infoFormatted("FXAdbCtrl", "Create DB '%s'.", getDbName());
        for (T table : getTables())
            table.createTable(db);
    }

    public final void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A one-element array lets the UI-thread runnable store the dialog where the runnable in
        // the finally block can reach it.
        final ProgressDialog[] dialog = {null};
        // The progress dialog is posted only when the upgrade runs off the main thread; on the
        // main thread no dialog is shown.
        if (Looper.getMainLooper().getThread() != Thread.currentThread())
            FXAapplication.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog[0] = ProgressDialog.show(FXAapplication.getCurrentActivity(),
                        StringResources.getString(R.string.FXA_DB_UPDATE_TIT),
                        StringResources.getString(R.string.FXA_DB_UPDATE_MSG));
                }
            });
        try {
            Logger2.infoFormatted("FXAdbCtrl", "Upgrade DB '%s': %d -> %d.", getDbName(), oldVersion, newVersion);
            // Every table gets the same old and new version and handles its own migration; an
            // exception here skips the remaining tables and reaches the handler in open.
            for (T table : getTables())
                table.onUpgrade(db, oldVersion, newVersion);
        } finally {
            if (Looper.getMainLooper().getThread() != Thread.currentThread())
                FXAapplication.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog[0].dismiss();
                    }
                });
        }
    }

    public final synchronized SQLiteDatabase open() {
        File dbPath = AppContext.getContext().getDatabasePath(getDbName() + ".db");
        File dbBackup = new File(AppContext.getStorageDir(), getDbName() + ".db");
        // The swap result decides which of the two paths is opened, and the recreation step below
        // uses the same file.
        File dbFile = CommonUtils.swapBackup(dialogEnabled, dbPath, dbBackup);
        try {
            // The flags lack CREATE_IF_NECESSARY, so a missing file fails here and is handled by
            // the recreation step below.
            database = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Throwable e) {
            Logger2.warningFormatted("FXAdbCtrl", "Error open DB '%s' in path '%s'!", getDbName(), dbFile);
            Logger2.warningException("FXAdbCtrl", e);
        }
        if (database != null && database.getVersion() != getVersion()) {
            try {
                upgradeTables(database, database.getVersion(), getVersion());
                database.setVersion(getVersion());
            } catch (Throwable e) {
                // close sets database to null, which sends control into the recreation block, so a
                // failed upgrade replaces the old file with an empty one.
                MessageDialogs.showLongToast("Database upgrade failed!");
                Logger2.warningFormatted("FXAdbCtrl", "Error update DB '%s'!", getDbName());
                Logger2.warningException("FXAdbCtrl", e);
                close();
            }
        }
        // Opening or upgrading failed: start over with a fresh database
        if (database == null) {
            dbFile.delete();
            // Creates the parent folders in case the file never existed.
            dbFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
            // The version is stored before the tables are created, so the next open sees a
            // matching version and does not upgrade the fresh file.
            database.setVersion(getVersion());
            createTables(database);
        }

        // SQLite enforces foreign keys per connection, so they are switched on for every handle
        // open returns, whether reused, upgraded or recreated.
        database.execSQL("PRAGMA foreign_keys=ON;");

        return database;
    }

    public final synchronized void close() {
        if (database == null)
            return;
        if (database.isOpen())
            database.close();
        database = null;
    }

    public final synchronized SQLiteDatabase getDatabase() {
        // A handle that is closed or was never opened triggers open, which may upgrade or recreate
        // the file.
        return database != null && database.isOpen() ? database : open();
    }

    public final ImmutableList<T> getTables() {
        return tables;
    }
}
