/*
 * Requests red-packet lists through NetworkClient and forwards results to a ValueSink. Each
 * request gets its own callback that carries the mode it was made with. Failures go to acceptKey
 * with message and code, and successes go to accept with the list and mode.
 */
package unnamed;

import com.garrilix.common.bean.walk.HongBaoBeanList;
import com.garrilix.common.network.NetworkClient;

public class HongBaoListRequester implements NetworkClient.ResponseCallback<HongBaoBeanList> {
    private ValueSink callback;
    private NetworkClient networkClient;
    private int mode;

    public HongBaoListRequester(ValueSink callback) {
        this.callback = callback;
        networkClient = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isFirstPage, int code, String message) {
        if (callback != null) {
            this.callback.acceptKey(message,code);
        }
    }

    public void requestListByMode(int mode) {
        if (networkClient != null) {
            // Mode 100 maps to type "1"; any other mode maps to "2".
            String type = mode==100?"1":"2";
            // Stored as the most recent mode. Each response is handed back with the mode of its
            // own request.
            this.mode = mode;
            networkClient.fetchHongBaoList(type, "1", callbackFor(mode));
        }

    }

    @Override
    public void onSuccess(HongBaoBeanList data, int code, String msg) {
        // Called on this instance directly, the response can only be paired with the most recently
        // stored mode.
        deliver(data, mode);
    }

    private void deliver(HongBaoBeanList data, int requestMode) {
        // A null list is dropped silently; neither accept nor acceptKey is called.
        if (null == data) {
            return;
        }
        if (null != callback) {
            callback.accept(data,requestMode);
        }
    }

    public void requestList(int mode) {
        if (networkClient != null) {
            this.mode = mode;
            networkClient.fetchHongBaoListDefault(callbackFor(mode));
        }
    }

    /**
     * The captured mode keeps overlapping requests from swapping modes.
     */
    private NetworkClient.ResponseCallback<HongBaoBeanList> callbackFor(final int requestMode) {
        return new NetworkClient.ResponseCallback<HongBaoBeanList>() {
            @Override
            public void onFailed(boolean isFirstPage, int code, String message) {
                HongBaoListRequester.this.onFailed(isFirstPage, code, message);
            }

            @Override
            public void onSuccess(HongBaoBeanList data, int code, String msg) {
                deliver(data, requestMode);
            }
        };
    }


}
