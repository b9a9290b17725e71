/*
 * Passes NetworkClient responses on to one of two consumers, chosen by requestType. Types 113 and
 * 114 go to typedCallback, and every other type goes to listener. fetch sets the type to 111 and
 * starts the request with this object as its callback, and cancel stops the client's request.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class ApiRequestCallback implements NetworkClient.ResponseCallback<Object> {

    private ResultListener listener;
    private NetworkClient client;

    /**
     * Read by onFailed and onSuccess to pick a consumer; fetch sets it to 111 before each request.
     */
    private int requestType;
    private ValueSink typedCallback;

    public ApiRequestCallback(ResultListener listener) {
        this.listener = listener;
        this.client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int code, String msg) {
        // Request types 113 and 114 report to the typed callback
        if (requestType != 113 && requestType != 114) {
            if (listener != null) {
                // The listener gets the message with a fixed code of 1, while the typed consumer
                // below gets the server's code.
                listener.onError(msg, 1);
            }
        } else {
            if (typedCallback != null) {
                typedCallback.acceptKey(msg, code);
            }
        }
    }

    @Override
    public void onSuccess(Object obj, int code, String msg) {
        if (requestType != 113 && requestType != 114) {
            // A null result is dropped on the listener path, but the typed consumer below is
            // handed obj even when it is null.
            if (obj != null && listener != null) {
                listener.onResult(obj);
            }
            return;
        }
        if (typedCallback != null) {
            // requestType is passed along, so one consumer can tell a 113 response from a 114
            // response.
            typedCallback.accept(obj, requestType);
        }
    }

    public void fetch(String key){
        this.requestType = 111;
        if (client != null) {
            client.request(key, this);
        }
    }

    public void cancel() {
        if (client != null) {
            client.cancel();
        }
    }
}
