package unnamed;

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

    public void load(String url) {
        if (request == null) {
            return;
        }
        request.get(url,this);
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
            listener.onRequestFailed(msg,1 );
        }
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (data != null && listener != null){
            listener.onRequestSucceeded(data,1);
        }
    }
}
