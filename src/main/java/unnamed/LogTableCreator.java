package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Creates the tables of npth_log.db. */
public class LogTableCreator {
    public void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS log_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, time INTEGER)");
    }
}
