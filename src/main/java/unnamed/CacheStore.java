/*
 * Persists cache entries in the "cache" table through BaseDao. The three overrides supply the
 * table name and the conversions between rows and entities. The helpers below store, delete or
 * look up one entry by its key, and a single shared instance is created lazily.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.lzy.okgo.cache.CacheEntity;

import java.util.List;

/**
 * ================================================
 * 在BaseDao的基础上扩充了业务
 * <p>
 * Description：CacheStore 主要用于持久化
 * <p>
 * ================================================
 */
public class CacheStore extends BaseDao<CacheEntity<?>> {

    @Override
    public String getTableName() {
        return "cache";
    }

    @Override
    public CacheEntity<?> fromCursor(Cursor cursor) {
        return CacheEntity.parseCursorToBean(cursor);
    }

    @Override
    public ContentValues toContentValues(CacheEntity<?> entity) {
        return CacheEntity.getContentValues(entity);
    }

    public static CacheStore getInstance() {
        return CacheStore.InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initializes this class, and with it the instance, only when
     * getInstance first reads it.
     */
    private static class InstanceHolder {
        private static final CacheStore INSTANCE = new CacheStore();
    }

    private CacheStore() {
        super(new CacheDbHelper());
    }

    public <T> CacheEntity<T> putEntity(String key, CacheEntity<T> entity) {
        // The given key overwrites the entity's own key before the insert, and the same object is
        // returned.
        entity.setKey(key);
        insert(entity);
        return entity;
    }

    public boolean removeByKey(String key) {
        if (key == null) {
            return false;
        }
        return delete("key=?", new String[]{key});
    }

    public CacheEntity<?> getByKey(String key) {
        if (key == null) {
            return null;
        }
        final List<CacheEntity<?>> entityList = query("key=?", new String[]{key});
        // When several rows share the key, the first one is returned; when there are none, null is
        // returned.
        return entityList.size() > 0 ? entityList.get(0) : null;
    }
}
