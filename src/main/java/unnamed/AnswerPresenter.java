/*
 * Submits an answer for a level and task through NetworkClient and relays the outcome to a
 * ValueSink. It passes itself as the response callback, so onSuccess or onFailed runs when the
 * post completes, and each checks for a null sink before forwarding.
 */
package unnamed;

import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerPresenter implements NetworkClient.ResponseCallback<AnswerResultBean> {

    private NetworkClient client;
    private ValueSink<AnswerResultBean> callback;

    public AnswerPresenter(ValueSink<AnswerResultBean> callback) {
        this.callback = callback;
        this.client = new NetworkClient();
    }

    public void submitAnswer(String level, String taskId, String answer) {
        NetworkClient networkClient = client;
        if (networkClient != null) {
            networkClient.postAnswer(level, taskId, answer, this);
        }
    }

    /**
     * Forwards the result bean with its status code through accept; the server message is not
     * passed on.
     */
    @Override
    public void onSuccess(AnswerResultBean result, int statusCode, String message) {
        ValueSink<AnswerResultBean> callback2 = this.callback;
        if (callback2 != null) {
            callback2.accept(result, statusCode);
        }
    }

    /**
     * Failure reaches the sink through acceptKey with the message and status code; the
     * network-error flag is not passed on.
     */
    @Override
    public void onFailed(boolean isNetworkError, int statusCode, String message) {
        ValueSink<AnswerResultBean> callback2 = this.callback;
        if (callback2 != null) {
            callback2.acceptKey(message, statusCode);
        }
    }
}
