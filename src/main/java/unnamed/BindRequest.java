package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.NetworkClient;

/** Binds the user's WeChat account on the server (Users/bindwx); status 200 means bound. */
public class BindRequest {
    private final RequestResultCallback callback;
    private final NetworkClient client = new NetworkClient();

    public BindRequest(RequestResultCallback callback) {
        this.callback = callback;
    }

    public void submit(String uid, WechatBean bean) {
        client.post("Users/bindwx", new NetworkClient.ResponseCallback<Object>() {
            @Override
            public void onFailed(boolean serverError, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onFail(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(Object result, int code, String msg) {
                if (callback != null) {
                    callback.onResult(code, msg);
                }
            }
        }, "uid", uid,
                "nickName", bean == null ? "" : bean.getNickname(),
                "openid", bean == null ? "" : bean.getOpenid(),
                "province", bean == null ? "" : bean.getProvince(),
                "avatarUrl", bean == null ? "" : bean.getHeadimgurl(),
                "city", bean == null ? "" : bean.getCity(),
                "gender", bean == null ? "" : (bean.getSex() == 1 ? "男" : "女"),
                "unionid", bean == null ? "" : bean.getUnionid());
    }
}
