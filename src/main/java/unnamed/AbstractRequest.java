/*
 * Runs an OkGo request over OkHttp with an optional cache lookup, retries on socket timeouts and
 * conversion of the response. It reports outcomes through onSuccess and onError, which are left to
 * subclasses. getCache settles the cache key and mode and returns a usable cached entry or null.
 * createCall builds the one raw call this instance may run, and enqueueCall sends that call
 * asynchronously, so createCall must come first. The canceled flag and retryCount are read on
 * OkHttp's callback thread while other threads may change them.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

public abstract class AbstractRequest<T> implements CacheCallback<T> {

    protected Call call;
    protected Request<T, ? extends Request> request;
    /**
     * Volatile so that a cancel made during a retry is seen by the callback thread, which then
     * cancels the replacement call instead of sending it.
     */
    protected volatile boolean canceled;
    protected boolean executed;
    /**
     * Counts timeout retries already made on this instance, compared against
     * request.getRetryCount().
     */
    protected volatile int retryCount = 0;
    protected OkGoCallback<T> callback;
    protected CacheEntity<T> cacheEntity;

    public AbstractRequest(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public CacheEntity<T> getCache() {
        // Two requests with the same base URL and URL parameters get the same default key and so
        // share a cache entry.
        if (request.getCacheKey() == null)
            request.cacheKey(CacheKeys.createKey(request.getBaseUrl(), request.getParams().urlParamsMap));
        // A missing mode defaults to NO_CACHE, which skips the store lookup below.
        if (request.getCacheMode() == null) request.cacheMode(CacheMode.NO_CACHE);
        CacheMode cacheMode = request.getCacheMode();
        if (cacheMode != CacheMode.NO_CACHE) {
            cacheEntity = (CacheEntity<T>) CacheStore.getInstance().getByKey(request.getCacheKey());
            CacheHelper.validate(request, cacheEntity, cacheMode);
            if (cacheEntity != null && cacheEntity.checkExpire(cacheMode, request.getCacheTime(), System.currentTimeMillis())) {
                cacheEntity.setExpire(true);
            }
        }
        // Only a fresh entry that has both data and headers is returned. Anything else clears the
        // field and yields null, so the caller goes to the network.
        if (cacheEntity == null || cacheEntity.isExpire() || cacheEntity.getData() == null || cacheEntity.getResponseHeaders() == null) {
            cacheEntity = null;
        }
        return cacheEntity;
    }

    /**
     * A subclass returns true to take over the raw response, in which case no conversion, caching
     * or callback happens here.
     */
    public boolean interceptResponse(Call call, Response response) {
        return false;
    }

    private void saveCache(Headers headers, T data) {
        // Bitmap results are never stored. A null entry from CacheHelper removes any existing
        // entry under the key.
        if (request.getCacheMode() == CacheMode.NO_CACHE) return;
        if (data instanceof Bitmap) return;
        CacheEntity entity = CacheHelper.createEntity(headers, data, request.getCacheMode(), request.getCacheKey());
        if (entity == null) {
            CacheStore.getInstance().removeByKey(request.getCacheKey());
        } else {
            CacheStore.getInstance().putEntity(request.getCacheKey(), entity);
        }
    }

    protected void postToMainThread(Runnable run) {
        OkGo.getInstance().getDelivery().post(run);
    }

    protected void enqueueCall() {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Only socket timeouts are retried. With a retry count of 2, the third consecutive
                // timeout falls through to onError.
                if (e instanceof SocketTimeoutException) {
                    if (retryCount < request.getRetryCount()) {
                        retryCount++;
                        // 重新请求
                        call = AbstractRequest.this.call = request.getRawCall();
                        if (canceled) {
                            call.cancel();
                        } else {
                            call.enqueue(this);
                        }
                        return;
                    }
                }

                // Failures of canceled calls are dropped without calling onError.
                if (!call.isCanceled()) {
                    com.lzy.okgo.model.Response<T> result = com.lzy.okgo.model.Response.error(false, call, null, e);
                    onError(result);
                }
            }

            @Override
            public void onResponse(Call call, Response rawResponse) throws IOException {
                int code = rawResponse.code();

                // 404 and server errors are reported as network errors
                if (code == 404 || code >= 500) {
                    com.lzy.okgo.model.Response<T> result = com.lzy.okgo.model.Response.error(false, call, rawResponse, HttpException.NET_ERROR());
                    onError(result);
                } else {

                    if (interceptResponse(call, rawResponse))
                        return;
                    try {
                        T data = request.getConverter().convertResponse(rawResponse);
                        // The cache is written before onSuccess. An exception from the converter
                        // or the cache write becomes onError with the raw response attached.
                        saveCache(rawResponse.headers(), data);
                        com.lzy.okgo.model.Response<T> result = com.lzy.okgo.model.Response.success(false, data, call, rawResponse);
                        onSuccess(result);
                    } catch (Throwable e) {
                        com.lzy.okgo.model.Response<T> result = com.lzy.okgo.model.Response.error(false, call, rawResponse, e);
                        onError(result);
                    }
                }
            }


        });
    }

    /**
     * Synchronized together with the executed flag so that only one call is ever created per
     * instance. A second call throws. If the instance was already canceled, the new call is
     * canceled at once.
     */
    public synchronized Call createCall() throws Throwable {
        if (executed)
            throw HttpException.COMMON("Already executed!");
        executed = true;
        call = request.getRawCall();
        if (canceled) call.cancel();
        return call;
    }
}
