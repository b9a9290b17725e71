/*
 * Sends LiveBean requests through its own NetworkClient, passing itself as the response callback,
 * and forwards each outcome to the ValueSink given at construction; when the sink is null, results
 * are dropped.
 */
package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.network.NetworkClient;

public class LiveRequest implements NetworkClient.ResponseCallback<LiveBean> {
    private NetworkClient network;
    private ValueSink<LiveBean> callback;

    public LiveRequest(ValueSink<LiveBean> c) {
        this.callback = c;
        this.network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        // On failure the message and code go to acceptKey; the serverError flag is not passed on.
        if (callback != null) {
            callback.acceptKey(errMsg, errCode);
        }
    }

    @Override
    public void onSuccess(LiveBean bean, int code, String msg) {
        if (callback != null) {
            callback.accept(bean, code);
        }
    }

    /** A life for the user {@code uid}. */
    public void requestLive(String uid) {
        if (network != null) {
            network.post("Answer/live", this, "uid", uid);
        }
    }

    public void request(String api) {
        if (network != null) {
            network.fetch(api, this);
        }
    }
}
