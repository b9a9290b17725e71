/*
 * Posts a user id and a show id to a URL through NetworkClient and passes the outcome to a
 * ValueSink: the message on failure, the data on success.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class RequestCallback implements NetworkClient.ResponseCallback<Object> {
    private ValueSink listener;
    private int code;

    public RequestCallback(ValueSink listener) {
        this.listener = listener;
        client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean hasData, int code, String msg) {
        if (listener != null) {
            // Both callbacks pass the code stored by request, 211, rather than the code argument.
            // They do nothing when no listener was given.
            listener.acceptKey(msg, this.code);
        }
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (listener != null) {
            listener.accept(data, this.code);
        }
    }

    private NetworkClient client;

    public void request(String url, String userid, String showID) {
        code = 211;
        if (client != null) {
            client.post(url, userid, showID, this);
        }
    }

}
