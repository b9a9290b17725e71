/*
 * Room data access for the battery table. It inserts and updates BatteryRecord rows inside
 * transactions, reads the earliest and latest stored time, and loads the rows that fall within a
 * time range. The record's timestamp, level, temperature and voltage are stored in the columns
 * time, powerConsumption, chargingCapacity and todayChargingNum. Both statement adapters and the
 * range reader use that same mapping. getBatteryList delegates to the interface's DefaultImpls,
 * passing this instance.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BatteryDaoImpl implements BatteryDao {
    private final RoomDatabase __db;

    /**
     * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. A new record with
     * id 0 therefore gets the next free id. INSERT OR ABORT makes a constraint conflict throw
     * instead of replacing the row.
     */
    private final EntityInsertionAdapter<BatteryRecord> __insertionAdapterOfBatteryRecord;

    /**
     * Binds the id twice: once as the new value and once as the WHERE key, so each record updates
     * the row with its own id.
     */
    private final EntityDeletionOrUpdateAdapter<BatteryRecord> __updateAdapterOfBatteryRecord;

    public BatteryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBatteryRecord = new EntityInsertionAdapter<BatteryRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `battery` (`id`,`time`,`powerConsumption`,`chargingCapacity`,`todayChargingNum`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BatteryRecord value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTimestamp());
                stmt.bindLong(3, value.getLevel());
                stmt.bindLong(4, value.getTemperature());
                stmt.bindLong(5, value.getVoltage());
            }
        };
        this.__updateAdapterOfBatteryRecord = new EntityDeletionOrUpdateAdapter<BatteryRecord>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `battery` SET `id` = ?,`time` = ?,`powerConsumption` = ?,`chargingCapacity` = ?,`todayChargingNum` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BatteryRecord value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTimestamp());
                stmt.bindLong(3, value.getLevel());
                stmt.bindLong(4, value.getTemperature());
                stmt.bindLong(5, value.getVoltage());
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public long getEarliestTime() {
        // Returns 0 when the table is empty, which cannot be told apart from a stored time of 0.
        final String _sql = "select time from battery order by time asc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final long _result;
                _result = _cursor.getLong(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            // Both steps sit in finally, so the cursor is closed and the query returned to Room's
            // pool even when reading throws.
            _statement.release();
        }
    }

    @Override
    public void update(BatteryRecord... ads) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each record updates the row matching its id, and a record whose id matches no row
            // changes nothing. The shared transaction means an exception rolls back every update
            // in the batch.
            __updateAdapterOfBatteryRecord.handleMultiple(ads);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BatteryRecord> getBatteryList(long startTime, long endTime) {
        return BatteryDao.DefaultImpls.getBatteryList(this, startTime, endTime);
    }

    @Override
    public long getLatestTime() {
        // Mirrors getEarliestTime with descending order, and also returns 0 when the table is
        // empty.
        final String _sql = "select time from battery order by time desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final long _result;
                _result = _cursor.getLong(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BatteryRecord> queryBatteriesBetween(long startTime, long endTime) {
        // Both bounds are inclusive: a range of 100 to 200 includes rows at exactly 100 and 200. A
        // start greater than the end yields an empty list. There is no ORDER BY, so row order is
        // not guaranteed.
        final String _sql = "select * from battery where time>=? and time <=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop. A missing column throws
            // instead of reading wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsumption");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingCapacity");
            final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "todayChargingNum");
            // The list is presized to the row count. An empty result returns an empty list, not
            // null.
            final List<BatteryRecord> _result = new ArrayList<BatteryRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BatteryRecord _item;
                _item = new BatteryRecord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTimestamp(_tmpTimestamp);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final int _tmpTemperature;
                _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
                _item.setTemperature(_tmpTemperature);
                final int _tmpVoltage;
                _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
                _item.setVoltage(_tmpVoltage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertBatteries(BatteryRecord... batteries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row ids in the same order as the input. The transaction makes the
            // batch all-or-nothing if an insert throws.
            List<Long> _result = __insertionAdapterOfBatteryRecord.insertAndReturnIdsList(batteries);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * No type converters are needed, since every column is bound and read as an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
