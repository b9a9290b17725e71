/*
 * Implements SettingDao with Room, mapping SettingEntity onto setting_table. The id column holds
 * getKey(), data holds getValue(), and time, flag and type hold numbers. delete and update each
 * run all the given entities in one transaction through prebuilt statement adapters.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDaoImpl implements SettingDao {
  private final RoomDatabase __db;

  // Matches rows by id only. A null key binds NULL, and id = NULL matches no row in SQL, so such
  // an entity deletes nothing.
  private final EntityDeletionOrUpdateAdapter<SettingEntity> __deletionAdapterOfSettingEntity;

  private final EntityDeletionOrUpdateAdapter<SettingEntity> __updateAdapterOfSettingEntity;

  public SettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<SettingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `setting_table` (`id`,`data`,`time`,`flag`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getFlag());
        stmt.bindLong(5, value.getType());
      }
    };
    this.__deletionAdapterOfSettingEntity = new EntityDeletionOrUpdateAdapter<SettingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `setting_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfSettingEntity = new EntityDeletionOrUpdateAdapter<SettingEntity>(__db) {
      @Override
      public String createQuery() {
        // The sixth parameter is the key again, so rows are found by their current id and the id
        // column is rewritten to the same value. An entity whose key is not in the table updates
        // nothing, and a constraint conflict aborts the statement.
        return "UPDATE OR ABORT `setting_table` SET `id` = ?,`data` = ?,`time` = ?,`flag` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getFlag());
        stmt.bindLong(5, value.getType());
        if (value.getKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKey());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM setting_table";
        return _query;
      }
    };
  }

  // No type converters are needed because every bound field is a string or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final SettingEntity... settingEntities) {
    // Room rejects this call from inside a suspending transaction before this method opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSettingEntity.handleMultiple(settingEntities);
      // The transaction is marked successful only after every entity is handled. If handleMultiple
      // throws, endTransaction rolls all of them back, so none of the deletions stick.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SettingEntity... settingEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as delete: one failing row undoes the updates already made in
      // this call.
      __updateAdapterOfSettingEntity.handleMultiple(settingEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
