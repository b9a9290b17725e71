/*
 * Handles a cache hit by starting a network call and delivers every callback on the main thread.
 * onCacheSuccess stores the callback, then on the main thread calls onStart and creates and
 * enqueues the call. onSuccess and onError later post the outcome followed by onFinish.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class MainThreadCacheCallback<T> extends AbstractRequest<T> {

    public MainThreadCacheCallback(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onCacheSuccess(CacheEntity<T> cacheEntity, final OkGoCallback<T> callback) {
        // onSuccess and onError read this field, so onCacheSuccess must have stored the callback
        // before they run.
        this.callback = callback;
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                MainThreadCacheCallback.this.callback.onStart(request);
                try {
                    createCall();
                } catch (Throwable throwable) {
                    Response<T> build = Response.error(false, call, null, throwable);
                    MainThreadCacheCallback.this.callback.onError(build);
                    return;
                }
                enqueueCall();
            }
        });
    }

    @Override
    public void onSuccess(final Response<T> response) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                MainThreadCacheCallback.this.callback.onSuccess(response);
                MainThreadCacheCallback.this.callback.onFinish();
            }
        });
    }


    @Override
    public void onError(final Response<T> response) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                MainThreadCacheCallback.this.callback.onError(response);
                MainThreadCacheCallback.this.callback.onFinish();
            }
        });
    }
}
