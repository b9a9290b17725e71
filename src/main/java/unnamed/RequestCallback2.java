/*
 * Each request method hands this object to the NetworkClient as its callback, so results for
 * submit, load and loadLocal all arrive at the same onSuccess and onFailed and go to the one
 * ResultCallback. A null callback drops them.
 */
package unnamed;

/**
 * Bridges NetworkClient results to a ResultCallback. cancel() cancels everything made through this
 * instance.
 */
public class RequestCallback2 implements com.garrilix.common.network.NetworkClient.ResponseCallback<Object> {

    private com.garrilix.common.network.NetworkClient api;
    private ResultCallback<Object> callback;

    public RequestCallback2(ResultCallback<Object> cb) {
        this.callback = cb;
        this.api = new com.garrilix.common.network.NetworkClient();
    }

    public void cancel() {
        if (this.api != null) {
            this.api.cancelAll();
        }
    }

    @Override
    public void onFailed(boolean hasLocalData, int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
      // A null payload calls neither callback method, and code and msg are not forwarded.
      if (data == null) return;
      if (callback != null) callback.onSuccess(data);
    }

    public void submit(String entityJson, String path, String salt) {
        if (api == null) return;
        api.post(entityJson, path, salt, this);
    }

    public void load(String url) {
        if (api == null) return;
        api.get(url, this);
    }

    public void loadLocal(String url) {
        if (api == null) return;
        api.getLocal(url, this);
    }
}
