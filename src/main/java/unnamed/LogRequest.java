package unnamed;

import com.garrilix.common.network.NetworkClient;

/** Reports a visit of the answer page. */
public class LogRequest implements NetworkClient.ResponseCallback<Object> {

    private final ValueSink<Object> callback;
    private final NetworkClient client = new NetworkClient();

    public LogRequest(ValueSink<Object> callback) {
        this.callback = callback;
    }

    public void send(String uid) {
        client.post("Answer/log", this, "uid", uid);
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        if (callback != null) callback.accept(result, code);
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) callback.acceptKey(errMsg, errCode);
    }
}
