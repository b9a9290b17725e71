/*
 * Lazily created singleton that writes LogRecord entries and checks keys through a LogStore over a
 * writable SQLite database opened by LogDbHelper. All public instance methods are synchronized,
 * and contains and put first call initialize with the context from u100f.ష() when it has not run
 * yet.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.apm.insight.l.u17ae;
import com.apm.insight.u100f;

public class LocalDatabaseManager {
    private static volatile LocalDatabaseManager sInstance;
    private LogStore cacheHelper;
    private SQLiteDatabase database;

    private LocalDatabaseManager() {
    }

    private void ensureInitialized() {
        if (cacheHelper == null) {
            initialize(u100f.ష());
        }
    }

    public static LocalDatabaseManager getInstance() {
        if (sInstance == null) {
            synchronized (LocalDatabaseManager.class) {
                if (sInstance == null) {
                    sInstance = new LocalDatabaseManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized boolean contains(String k) {
        ensureInitialized();
        if (cacheHelper != null) {
            return cacheHelper.contains(database, k);
        }
        return false;
    }

    public synchronized void put(LogRecord record) {
        ensureInitialized();
        if (cacheHelper != null) {
            cacheHelper.put(database, record);
        }
    }

    public synchronized void initialize(Context c) {
        try {
            LogDbHelper helper = new LogDbHelper(c);
            database = helper.getWritableDatabase();
        } catch (Throwable t) {
            u17ae.จ(t);
        }
        cacheHelper = new LogStore();
    }
}
