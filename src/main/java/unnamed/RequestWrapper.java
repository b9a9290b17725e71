/*
 * Sends lucky-red POST requests through a NetworkClient and passes the results to a
 * LuckyRedPresenter. load and reload post the uid to two endpoints, each parsed into its own bean
 * class, and loadPost posts to any given URL. All three report back through this object's onFailed
 * and onSuccess, each of which passes the constant 1 to the listener.
 */
package unnamed;

import com.garrilix.common.bean.walk.LuckyRedGoBean;
import com.garrilix.common.bean.walk.LuckyRedPageBean;
import com.garrilix.common.network.NetworkClient;

/**
 * 请求封装
 */
public class RequestWrapper implements NetworkClient.ResponseCallback<Object>{
    private NetworkClient request;
    private LuckyRedPresenter listener;

    public RequestWrapper(LuckyRedPresenter bannerPresenter) {
        listener = bannerPresenter;
        request = new NetworkClient();
    }

    /** Opens a lucky red packet for the user. */
    public void load(String uid) {
        if (request == null) {
            return;
        }
        request.postAs("LuckyRed/go", LuckyRedGoBean.class, this, "uid", uid);
    }

    /** Loads the lucky red packet page again. */
    public void reload(String uid) {
        if (request == null) {
            return;
        }
        request.postAs("LuckyRed/page", LuckyRedPageBean.class, this, "uid", uid);
    }

    /**
     * 停止请求
     */
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    public void loadPost(String url){
        if (request == null) {
            return;
        }
        request.post(url,this);
    }

    @Override
    public void onFailed(boolean noNetwork, int code, String msg) {
        if (listener != null) {
            // noNetwork and code are dropped here, and only msg reaches the listener.
            listener.onError3(msg,1 );
        }
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        // A success with null data is dropped silently, so the listener receives no call.
        if (data != null && listener != null){
            listener.onSuccess(data,1);
        }
    }
}
