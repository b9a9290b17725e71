/*
 * Saves fetched ad ID configuration through AdConfig and relays the outcome to a
 * ConfigLoadCallback; it acts as the response callback for its own NetworkClient, which
 * cancelRequest uses as the cancel key.
 */
package unnamed;

import com.garrilix.common.bean.AdIdConfigBean;
import com.garrilix.common.network.NetworkClient;

public class AdIdConfigLoader implements NetworkClient.ResponseCallback<AdIdConfigBean> {

    private NetworkClient client;
    private ConfigLoadCallback listener;

    public AdIdConfigLoader(ConfigLoadCallback listener) {
        this.listener = listener;
        client = new NetworkClient();
    }

    @Override
    public void onSuccess(AdIdConfigBean data, int code, String msg) {
        // A null payload ends here, so nothing is saved and the listener is not told.
        if (data == null) {
            return;
        }
        // Saving happens before the listener check, so the configuration is stored even without a
        // listener.
        AdConfig.save(data);
        if (listener == null) {
            return;
        }
        listener.onSuccess(code, msg);
    }

    @Override
    public void onFailed(boolean localData, int code, String msg) {
        if (listener == null) {
            return;
        }
        listener.onFail(code, msg);
    }

    public void cancelRequest() {
        if (client != null) {
            client.cancel(this);
        }
    }
}
