/*
 * Implements the data access for the home_cache table with Room, where each row holds an id, a
 * nullable data string and a time. The constructor builds one prepared-statement adapter for each
 * write kind on the shared RoomDatabase. insert, update and delete each run their adapter over the
 * whole varargs batch inside one transaction, so a failure part way rolls back the entire batch.
 * getAll reads every row through a pooled query and copies the columns into new HomeCacheEntity
 * objects. A write commits only after setTransactionSuccessful, and endTransaction in finally
 * closes the transaction whether or not it succeeded.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomeCacheDaoImpl implements HomeCacheDao {
    /**
     * The database that every adapter and query runs on; transactions begin and end here.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HomeCacheEntity> __insertionAdapterOfHomeCacheEntity;

    private final EntityDeletionOrUpdateAdapter<HomeCacheEntity> __deletionAdapterOfHomeCacheEntity;

    private final EntityDeletionOrUpdateAdapter<HomeCacheEntity> __updateAdapterOfHomeCacheEntity;

    public HomeCacheDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHomeCacheEntity = new EntityInsertionAdapter<HomeCacheEntity>(__db) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is inserted
                // without an explicit key. OR ABORT makes a conflicting row throw, which ends the
                // surrounding transaction without committing.
                return "INSERT OR ABORT INTO `home_cache` (`id`,`data`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeCacheEntity value) {
                // Parameters follow the column list: 1 is id, 2 is data, 3 is time. A null data
                // value is bound with bindNull rather than bindString.
                stmt.bindLong(1, value.getId());
                if (value.getData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getData());
                }
                stmt.bindLong(3, value.getTime());
            }
        };
        this.__deletionAdapterOfHomeCacheEntity = new EntityDeletionOrUpdateAdapter<HomeCacheEntity>(__db) {

            @Override
            public String createQuery() {
                return "DELETE FROM `home_cache` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeCacheEntity value) {
                // Only the id is bound, so the row is matched by id and the entity's other fields
                // do not matter.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfHomeCacheEntity = new EntityDeletionOrUpdateAdapter<HomeCacheEntity>(__db) {

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `home_cache` SET `id` = ?,`data` = ?,`time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeCacheEntity value) {
                // The id is bound twice: parameter 1 rewrites the id to the same value and
                // parameter 4 selects the row. An entity whose id matches no row changes nothing.
                stmt.bindLong(1, value.getId());
                if (value.getData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getData());
                }
                stmt.bindLong(3, value.getTime());
                stmt.bindLong(4, value.getId());
            }
        };
        new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                return "DELETE FROM home_cache";
            }
        };
    }

    /**
     * No type converters are needed, because every column maps directly to a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insert(HomeCacheEntity... homeCacheEntities) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row ids in argument order. An empty array gives an empty list and
            // commits an empty transaction.
            List<Long> _result = this.__insertionAdapterOfHomeCacheEntity.insertAndReturnIdsList(homeCacheEntities);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(HomeCacheEntity... models) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and the affected-row count it returns
            // is discarded, so an entity with no matching row passes silently.
            this.__deletionAdapterOfHomeCacheEntity.handleMultiple(models);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<HomeCacheEntity> getAll() {
        final String _sql = "SELECT * FROM home_cache";
        // Takes a pooled statement with zero bind arguments. It has to be released again, which
        // the finally block does after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name, so a missing column throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // getCount presizes the list, and an empty table returns an empty list rather than
            // null.
            final List<HomeCacheEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HomeCacheEntity _item;
                _item = new HomeCacheEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpData;
                // A NULL data column is kept as null in the entity.
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.setData(_tmpData);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(HomeCacheEntity... models) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the same pattern as delete: the whole batch either commits together or rolls
            // back.
            this.__updateAdapterOfHomeCacheEntity.handleMultiple(models);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
