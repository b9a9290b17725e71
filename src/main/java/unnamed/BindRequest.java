package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.NetworkClient;

/** Binds a WeChat account to the user on the server (Users/bindwx). */
public class BindRequest implements NetworkClient.ResponseCallback<Object> {

    private final RequestResultCallback callback;
    private final NetworkClient client = new NetworkClient();

    public BindRequest(RequestResultCallback callback) {
        this.callback = callback;
    }

    public void submit(String uid, WechatBean bean) {
        if (bean == null) {
            onFailed(false, -1, "no account");
            return;
        }
        // sex 1 is male, 2 female (WeChat userinfo); the server takes the text.
        String gender = bean.getSex() == 1 ? "男" : "女";
        client.post("Users/bindwx", this,
                "uid", uid,
                "nickName", bean.getNickname(),
                "openid", bean.getOpenid(),
                "province", bean.getProvince(),
                "avatarUrl", bean.getHeadimgurl(),
                "city", bean.getCity(),
                "gender", gender,
                "unionid", bean.getUnionid());
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) callback.onFail(errCode, errMsg);
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        if (callback != null) callback.onResult(code, msg);
    }
}
