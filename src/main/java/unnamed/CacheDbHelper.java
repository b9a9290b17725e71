package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garrilix.common.app.AppContext;

/** The database of cached answers (CacheStore): table "cache", one row a key. */
class CacheDbHelper extends SQLiteOpenHelper {

    CacheDbHelper() {
        super(AppContext.instance, "okgo_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, localExpire INTEGER, head BLOB, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
