/*
 * Loads one page through its own NetworkClient and forwards the outcome to a ValueSink. On success
 * the bean and code go to accept, and on failure the message and code go to acceptKey. cancel
 * stops every request pending on that client, and a null sink turns both results into no-ops.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingPageBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerKingPageCallback implements NetworkClient.ResponseCallback<AnswerKingPageBean> {
    private ValueSink<AnswerKingPageBean> callback;
    private NetworkClient client = new NetworkClient();


    public AnswerKingPageCallback(ValueSink<AnswerKingPageBean> callback) {
        this.callback = callback;
    }


    @Override
    public void onFailed(boolean preload, int errorCode, String errorMsg) {
        if (callback != null) {
            callback.acceptKey(errorMsg, errorCode);
        }
    }


    public void cancel() {
        if (client != null) {
            client.cancelAll();
        }
    }

    public void loadPage(String defaultPageUrl) {
        if (client != null) {
            // This object is passed as its own response callback, so results come back through
            // onSuccess or onFailed.
            client.post("AnswerKing/page", this, "uid", defaultPageUrl);
        }
    }

    @Override
    public void onSuccess(AnswerKingPageBean bean, int code, String rId) {
        if (callback != null) {
            callback.accept(bean, code);
        }
    }
}
