/*
 * Requests an AnswerKingRedBean through a private NetworkClient and passes the result to a
 * ValueSink: success goes to accept with the code, and failure goes to acceptKey with the message
 * and code. Unlike the answer fetcher, it offers no cancel.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingRedBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerKingRedFetcher implements NetworkClient.ResponseCallback<AnswerKingRedBean> {
    private ValueSink<AnswerKingRedBean> callback;
    private NetworkClient network = new NetworkClient();

    public AnswerKingRedFetcher(ValueSink<AnswerKingRedBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(AnswerKingRedBean data, int code, String msg) {
        if (callback != null) {
            callback.accept(data, code);
        }
    }

    @Override
    public void onFailed(boolean flag, int errorCode, String errorMessage) {
        if (callback != null) {
            callback.acceptKey(errorMessage, errorCode);
        }
    }

    public void request(String value) {
        if (network != null) {
            // value is handed to NetworkClient.request unchanged, with this object as the
            // callback.
            network.request(value, this);
        }
    }
}
