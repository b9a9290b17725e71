/*
 * Sends a video sign request for a uid and sign type through its own NetworkClient and passes the
 * reply to a ValueSink. Success arrives as (bean, int) and failure as (String, int), with the
 * failure's boolean dropped.
 */
package unnamed;

import com.garrilix.common.bean.yd.CashRedVideoSignBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.utils.ClickUtil;

public class CashRedVideoSignRequest implements NetworkClient.ResponseCallback<CashRedVideoSignBean> {
    private NetworkClient networkClient;
    private ValueSink<CashRedVideoSignBean> valueSink;

    public CashRedVideoSignRequest(ValueSink<CashRedVideoSignBean> callback) {
        valueSink = callback;
        if (networkClient == null) {
            networkClient = new NetworkClient();
        }
    }

    public void request(String uid, int signType) {
        if (networkClient != null) {
            // When ClickUtil.allowPlainClick() returns false, the request is dropped and the sink
            // receives no callback at all.
            if (!ClickUtil.allowPlainClick()) {
                return;
            }
            networkClient.requestVideoSign(uid, signType, this);
        }
    }

    public void cancel() {
        if (networkClient != null) {
            // cancelAll acts on this object's own client only.
            networkClient.cancelAll();
        }
    }

    @Override
    public void onSuccess(CashRedVideoSignBean data, int type, String key) {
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
