/*
 * Requests the user's wallet through a NetworkClient and passes the outcome to a ValueSink: load
 * sends the request with this object as callback, and onSuccess or onFailed forward to the sink.
 */
package unnamed;

import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.network.NetworkClient;

public class WalletFetcher implements NetworkClient.ResponseCallback<UserWalletBean> {
    private ValueSink<UserWalletBean> walletSink;
    private NetworkClient networkClient;

    public WalletFetcher(ValueSink<UserWalletBean> sink) {
        this.walletSink = sink;
        this.networkClient = new NetworkClient();
    }

    public void load() {
        NetworkClient client = this.networkClient;
        if (client != null) {
            client.request(this);
        }
    }

    @Override
    public void onSuccess(UserWalletBean wallet, int code, String key) {
        ValueSink<UserWalletBean> sink = this.walletSink;
        if (sink != null) {
            sink.accept(wallet, code);
        }
    }

    @Override
    public void onFailed(boolean offline, int code, String key) {
        ValueSink<UserWalletBean> sink = this.walletSink;
        if (sink != null) {
            sink.acceptKey(key, code);
        }
    }
}
