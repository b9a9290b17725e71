package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Reads and writes the log_record table; without a database nothing is found or kept. */
public class LogStore {
    public boolean contains(SQLiteDatabase db, String key) {
        if (db == null) {
            return false;
        }
        try (Cursor c = db.query("log_record", new String[]{"_id"}, "key=?", new String[]{key}, null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    public void put(SQLiteDatabase db, LogRecord record) {
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("key", record.key);
        values.put("time", record.time);
        db.insert("log_record", null, values);
    }
}
