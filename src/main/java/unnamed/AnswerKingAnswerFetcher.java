/*
 * Posts an answer to the "AnswerKing/answer" endpoint through its own NetworkClient and passes the
 * outcome to a ValueSink. It registers itself as the response callback: success forwards the
 * parsed bean and code through accept, and failure forwards the error message and code through
 * acceptKey. cancel drops every request pending on that client.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingAnswerBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerKingAnswerFetcher implements NetworkClient.ResponseCallback<AnswerKingAnswerBean> {
    private ValueSink<AnswerKingAnswerBean> callback;
    private NetworkClient network = new NetworkClient();

    public AnswerKingAnswerFetcher(ValueSink<AnswerKingAnswerBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean flag, int errorCode, String errorMessage) {
        // With a null sink, both success and failure results are discarded without effect.
        if (callback != null) {
            callback.acceptKey(errorMessage, errorCode);
        }
    }

    public void cancel() {
        if (network != null) {
            network.cancelAll();
        }
    }

    public void requestData(String first, String second, String third) {
        if (network != null) {
            // The three arguments become form pairs in this order: first as uid, second as
            // question_id, third as answer, with this object receiving the result.
            network.post("AnswerKing/answer", this, "uid", first, "question_id", second, "answer", third);
        }
    }

    @Override
    public void onSuccess(AnswerKingAnswerBean data, int code, String msg) {
        if (callback != null) {
            callback.accept(data, code);
        }
    }
}
