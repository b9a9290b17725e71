package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** Rows of one table as beans; a row inserted under an existing unique key replaces it. */
public abstract class BaseDao<T> {
    private final SQLiteOpenHelper helper;

    public BaseDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public abstract String getTableName();

    public abstract T fromCursor(Cursor cursor);

    public abstract ContentValues toContentValues(T t);

    public boolean insert(T t) {
        return helper.getWritableDatabase().replace(getTableName(), null, toContentValues(t)) != -1;
    }

    public boolean delete(String whereClause, String[] whereArgs) {
        return helper.getWritableDatabase().delete(getTableName(), whereClause, whereArgs) > 0;
    }

    public List<T> query(String selection, String[] selectionArgs) {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        try (Cursor cursor = db.query(getTableName(), null, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) list.add(fromCursor(cursor));
        }
        return list;
    }
}
