/*
 * Links NetworkClient calls to a WithdrawModelCallback. query fetches and send posts the given
 * params, with this object as the response callback. Both outcomes are passed on tagged with type
 * 1.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class RequestModel implements NetworkClient.ResponseCallback<Object> {

    private NetworkClient client;
    private WithdrawModelCallback callback;

    public RequestModel(WithdrawModelCallback callback) {
        this.callback = callback;
        client = new NetworkClient();
    }

    public void query(String params) {
        if (client == null) {
            return;
        }
        client.fetch(params, this);
    }

    public void send(String params) {
        if (client == null) {
            return;
        }
        client.post(params, this);
    }

    @Override
    public void onFailed(boolean failed, int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFailure(errorMsg, 1);
        }
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        // A null result is dropped, so the callback hears neither success nor failure for that
        // request.
        if (result != null) {
            if (callback != null) {
                callback.onSuccess(result, 1);
            }
        }
    }

    public void cancel() {
        if (client != null) {
            client.cancelAll();
        }
    }

}
