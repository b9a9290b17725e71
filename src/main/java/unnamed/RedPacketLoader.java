package unnamed;

import com.garrilix.common.bean.walk.AnswerKingRedBean;
import com.garrilix.common.network.NetworkClient;

/** Opens an answer-king red packet that a right answer earned. */
public class RedPacketLoader implements NetworkClient.ResponseCallback<AnswerKingRedBean> {

    private final ValueSink<AnswerKingRedBean> callback;
    private final NetworkClient client = new NetworkClient();

    public RedPacketLoader(ValueSink<AnswerKingRedBean> callback) {
        this.callback = callback;
    }

    public void fetch(String uid) {
        client.post("AnswerKing/red", this, "uid", uid);
    }

    public void cancel() {
        client.cancelAll();
    }

    @Override
    public void onSuccess(AnswerKingRedBean result, int code, String msg) {
        if (callback != null) callback.accept(result, code);
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) callback.acceptKey(errMsg, errCode);
    }
}
