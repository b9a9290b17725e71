package unnamed;

import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.network.NetworkClient;

/** The answer page's lives, red packets and withdraw limit. */
public class AnswerPageRequest implements NetworkClient.ResponseCallback<AnswerPageBean> {

    private final ValueSink<AnswerPageBean> callback;
    private final NetworkClient client = new NetworkClient();

    public AnswerPageRequest(ValueSink<AnswerPageBean> callback) {
        this.callback = callback;
    }

    public void request(String uid) {
        client.post("Answer/page", this, "uid", uid);
    }

    @Override
    public void onSuccess(AnswerPageBean result, int code, String msg) {
        if (callback != null) callback.accept(result, code);
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) callback.acceptKey(errMsg, errCode);
    }
}
