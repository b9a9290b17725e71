/*
 * Fetches the first cash-red record for a user and forwards the outcome to a ValueSink: load posts
 * to the client with this presenter as the response callback, and the client then calls onSuccess
 * or onFailed. cancel drops every request still pending on the client.
 */
package unnamed;

import com.garrilix.common.bean.yd.CashRedFirstBean;
import com.garrilix.common.network.NetworkClient;

public class CashRedFirstPresenter implements NetworkClient.ResponseCallback<CashRedFirstBean> {

    private NetworkClient mApi;
    private ValueSink<CashRedFirstBean> mCallback;

    public CashRedFirstPresenter(ValueSink<CashRedFirstBean> callBack) {
        mApi = new NetworkClient();
        mCallback = callBack;
    }

    public void load(String uid) {
        if (mApi != null) {
            mApi.post("CashRed/first", this, "uid", uid);
        }
    }

    public void cancel() {
        if (mApi != null) {
            mApi.cancelAll();
        }
    }

    @Override
    public void onFailed(boolean isFromCache, int code, String string) {
        if (mCallback != null) {
            // Failures hand over the message text together with the code, not a bean.
            mCallback.acceptKey(string, code);
        }
    }

    @Override
    public void onSuccess(CashRedFirstBean CashRedFirstBean, int code, String string) {
        if (mCallback != null) {
            mCallback.accept(CashRedFirstBean, code);
        }
    }
}
