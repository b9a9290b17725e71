/*
 * Connects a network request to a value sink. load() sends the URL through this listener's own
 * client with itself as the callback, and the client's success or failure is forwarded to the sink
 * along with the result code.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerIdiomPageBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerIdiomPageListener implements NetworkClient.ResponseCallback<AnswerIdiomPageBean> {

    private ValueSink<AnswerIdiomPageBean> callback;
    private NetworkClient request = new NetworkClient();

    public AnswerIdiomPageListener(ValueSink<AnswerIdiomPageBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        // A null sink is allowed, and results are then silently dropped.
        if (callback != null) {
            callback.acceptKey(errMsg, errCode);
        }
    }

    @Override
    public void onSuccess(AnswerIdiomPageBean answerIdiomPageBean, int code, String msg) {
        if (callback != null) {
            callback.accept(answerIdiomPageBean, code);
        }
    }

    public void load(String url) {
        if (request != null) {
            request.request(url, this);
        }
    }
}
