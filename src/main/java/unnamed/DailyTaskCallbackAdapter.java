/*
 * Adapts a NetworkClient response callback to a ValueSink. execute posts to "Withdraw/mrrwtxInfo"
 * with this adapter as the callback. Success forwards the result and status through accept, and
 * failure forwards the message and code through acceptKey. detach unregisters the adapter from its
 * client.
 */
package unnamed;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.network.NetworkClient;

public class DailyTaskCallbackAdapter implements NetworkClient.ResponseCallback<DailyTaskResultBean.Result> {
    private ValueSink<DailyTaskResultBean.Result> callback;
    private NetworkClient client;

    public DailyTaskCallbackAdapter(ValueSink<DailyTaskResultBean.Result> cb) {
        this.callback = cb;
        this.client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isNetworkErr, int code, String message) {
        // Without a sink, failures are dropped; the network-error flag is not passed on.
        if (callback != null) callback.acceptKey(message, code);
    }

    @Override
    public void onSuccess(DailyTaskResultBean.Result data, int status, String message) {
        if (callback != null) callback.accept(data, status);
    }

    /** Asks for the daily task withdraw info. */
    public void execute() {
        if (client != null) client.post("Withdraw/mrrwtxInfo", this);
    }

    public void detach() {
        if (client != null) client.unregisterCallback(this);
    }
}
