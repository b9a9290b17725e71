/*
 * Declares the callbacks for a cached request: supplying the cache entry and handling network
 * success, cache success and errors.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Response;

/**
 * 请求回调
 *
 */

public interface CacheCallback<T> {
    CacheEntity<T> getCache();

    void onSuccess(Response<T> response);

    void onCacheSuccess(CacheEntity<T> response, OkGoCallback<T> callback);

    void onError(Response<T> response);
}
