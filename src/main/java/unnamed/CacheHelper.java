package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.base.Request;

import okhttp3.CacheControl;
import okhttp3.Headers;

/** Builds and checks the cache entries of AbstractRequest. */
class CacheHelper {

    /** An entry found under the request's key but saved for another key is not used. */
    static void validate(Request<?, ?> request, CacheEntity<?> entity, CacheMode mode) {
        if (entity != null && !request.getCacheKey().equals(entity.getKey())) entity.setExpire(true);
    }

    /**
     * The entry to save for an answer. In DEFAULT mode it lives as long as the answer's
     * Cache-Control max-age, and an answer that may not be stored gives none.
     */
    static <T> CacheEntity<T> createEntity(Headers headers, T data, CacheMode mode, String key) {
        long now = System.currentTimeMillis();
        long localExpire = now;
        if (mode == CacheMode.DEFAULT) {
            CacheControl control = CacheControl.parse(headers);
            if (control.noStore() || control.noCache() || control.maxAgeSeconds() <= 0) return null;
            localExpire = now + control.maxAgeSeconds() * 1000L;
        }
        CacheEntity<T> entity = new CacheEntity<>();
        entity.setKey(key);
        entity.setResponseHeaders(headers);
        entity.setData(data);
        entity.setLocalExpire(localExpire);
        return entity;
    }
}
