/*
 * Sends a POST to the AnswerKing/red endpoint and hands the parsed result or the failure to a
 * ValueSink listener. The class is its own response callback: fetch passes this to the client, and
 * results return through onSuccess or onFailed.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingRedBean;
import com.garrilix.common.network.NetworkClient;

/**
 * 红包请求 网络请求并把数据回调给监听者
 */
public class AnswerKingRedRequest implements NetworkClient.ResponseCallback<AnswerKingRedBean> {

    private NetworkClient api;
    private ValueSink<AnswerKingRedBean> listener;

    public AnswerKingRedRequest(ValueSink<AnswerKingRedBean> listener) {
        api = new NetworkClient();
        this.listener = listener;
    }


    @Override
    public void onFailed(boolean isCache, int code, String msg) {
        if (listener != null) {
            // Failures go to acceptKey with the message first and the code second, unlike
            // onSuccess, which passes the data to accept.
            listener.acceptKey(msg, code);
        }
    }

    public void cancel(){
        if (api != null) {
            api.cancel();
        }
    }

    public void fetch(String url) {
        if (api != null) {
            // The fetch argument is sent right after the "uid" key, not as a request address.
            api.post("AnswerKing/red", this, "uid", url);
        }
    }

    @Override
    public void onSuccess(AnswerKingRedBean data, int code, String msg) {
        if (listener != null) {
            listener.accept(data, code);
        }
    }

}
