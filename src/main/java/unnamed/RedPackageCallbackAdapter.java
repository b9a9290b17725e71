/*
 * Bridges network responses to a ValueSink. It passes itself as the callback on every request sent
 * through its own NetworkClient. Successes then reach the sink as data plus code, and failures as
 * message plus code.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.network.NetworkClient;

public class RedPackageCallbackAdapter implements NetworkClient.ResponseCallback<RedPackageBean> {

    private ValueSink<RedPackageBean> callback;
    private NetworkClient api;

    public RedPackageCallbackAdapter(ValueSink<RedPackageBean> listener) {
        this.callback = listener;
        this.api = new NetworkClient();
    }

    @Override
    public void onFailed(boolean cache, int code, String msg) {
        if (callback != null) {
            // Failures hand over the message instead of data, and the cache flag is dropped; with
            // no callback, the result is discarded.
            callback.acceptKey(msg, code);
        }
    }

    @Override
    public void onSuccess(RedPackageBean data, int code, String msg) {
        if (callback != null) {
            callback.accept(data, code);
        }
    }

    /** Opens the red packet that passing {@code passScene} earned for the user {@code uid}. */
    public void requestPassRed(String uid, String passScene) {
        if (api != null) {
            api.post("Answer/openRed", this, "uid", uid, "pass_scene", passScene);
        }
    }

    /**
     * Sends payload to any endpoint with this adapter as the callback, so that result reaches the
     * same sink.
     */
    public void fetch(String endpoint, String payload) {
        if (api != null) {
            api.request(endpoint, payload, this);
        }
    }
}
