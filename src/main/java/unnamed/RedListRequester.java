/*
 * Posts a red-list request and relays the outcome to a ValueSink: a success passes the bean and
 * code, and a failure passes the error message and code.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RedListBean;
import com.garrilix.common.network.NetworkClient;

public class RedListRequester implements NetworkClient.ResponseCallback<RedListBean> {

    private ValueSink<RedListBean> callback;
    private NetworkClient client;

    public RedListRequester(ValueSink<RedListBean> callback) {
        this.callback = callback;
        client = new NetworkClient();
    }

    /**
     * The argument is sent as the uid parameter of the Answer/redList post, and this object
     * receives the reply.
     */
    public void requestRedList(String url) {
        if (client != null)
            client.post("Answer/redList", this, "uid", url);
    }

    @Override
    public void onSuccess(RedListBean bean, int errCode, String errMsg) {
        if (callback != null)
            callback.accept(bean, errCode);
    }

    @Override
    public void onFailed(boolean hasValidCache, int errCode, String errMsg) {
        if (callback != null)
            callback.acceptKey(errMsg, errCode);
    }
}
