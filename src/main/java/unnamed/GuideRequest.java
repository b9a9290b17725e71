/*
 * Wraps a NetworkClient guide fetch for a ValueSink. requestGuide passes action, oaid and identify
 * to fetchGuide with this object as the response callback, and the two callback methods forward
 * the outcome to the sink given at construction.
 */
package unnamed;

import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.network.NetworkClient;

public class GuideRequest implements NetworkClient.ResponseCallback<GuideBean> {

    private com.garrilix.common.network.NetworkClient api;

    private ValueSink<GuideBean> callback;

    public GuideRequest(ValueSink<GuideBean> callback) {
        this.callback = callback;
        api = new com.garrilix.common.network.NetworkClient();
    }

    public void requestGuide(String action, String oaid, String identify) {
        if (api != null) {
            api.fetchGuide(action, oaid, identify, this);
        }
    }

    @Override
    public void onSuccess(GuideBean data, int code, String msg) {
        if (callback != null) {
            callback.accept(data, code);
        }
    }

    @Override
    public void onFailed(boolean isFirst, int code, String msg) {
        // On failure the message, not a bean, goes to acceptKey, and isFirst is dropped.
        if (callback != null) {
            callback.acceptKey(msg, code);
        }
    }
}
