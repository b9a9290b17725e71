package unnamed;

import com.garrilix.common.bean.yd.CashRedPageBean;
import com.garrilix.common.network.NetworkClient;

/** Loads the cash red packet page for a user; results go to the sink. */
public class CashRedPageRequest implements NetworkClient.ResponseCallback<CashRedPageBean> {
    private NetworkClient networkClient;
    private ValueSink<CashRedPageBean> valueSink;

    public CashRedPageRequest(ValueSink<CashRedPageBean> callback) {
        valueSink = callback;
        networkClient = new NetworkClient();
    }

    public void request(String uid) {
        if (networkClient != null) {
            networkClient.post("CashRed/page", this, "uid", uid);
        }
    }

    public void cancel() {
        if (networkClient != null) {
            networkClient.cancelAll();
        }
    }

    @Override
    public void onSuccess(CashRedPageBean data, int type, String key) {
        if (valueSink != null) {
            valueSink.accept(data, type);
        }
    }

    @Override
    public void onFailed(boolean success, int type, String key) {
        if (valueSink != null) {
            valueSink.acceptKey(key, type);
        }
    }
}
