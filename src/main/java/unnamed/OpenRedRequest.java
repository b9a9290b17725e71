package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.network.NetworkClient;

/** Opens a red packet of the answer page. */
public class OpenRedRequest implements NetworkClient.ResponseCallback<RedPackageBean> {

    private final ValueSink<RedPackageBean> callback;
    private final NetworkClient client = new NetworkClient();

    public OpenRedRequest(ValueSink<RedPackageBean> callback) {
        this.callback = callback;
    }

    public void requestOpenRed(String uid, String passScene) {
        client.post("Answer/openRed", this, "uid", uid, "pass_scene", passScene);
    }

    @Override
    public void onSuccess(RedPackageBean result, int code, String msg) {
        if (callback != null) callback.accept(result, code);
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) callback.acceptKey(errMsg, errCode);
    }
}
