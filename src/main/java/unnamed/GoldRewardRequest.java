package unnamed;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

/**
 * Claims the doubled gold after a reward video (by user, device id and task): the result goes to
 * the ValueSink with its status code, a transport failure with its message.
 */
public class GoldRewardRequest implements NetworkClient.ResponseCallback<GoldBean> {
    private final NetworkClient networkClient = new NetworkClient();
    private final ValueSink<GoldBean> valueSink;

    public GoldRewardRequest(ValueSink<GoldBean> callback) {
        valueSink = callback;
    }

    public void request(String uid, String did, String taskId) {
        networkClient.requestDoubleGold(uid, did, taskId, this);
    }

    @Override
    public void onSuccess(GoldBean data, int code, String msg) {
        if (valueSink != null) {
            valueSink.accept(data, code);
        }
    }

    @Override
    public void onFailed(boolean serverError, int code, String msg) {
        if (valueSink != null) {
            valueSink.acceptKey(msg, code);
        }
    }
}
