package unnamed;

import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType;
import com.garrilix.common.network.NetworkClient;

/**
 * Sends the one-pass phone check (uid, token, access token) to the server and reports the answer to
 * the listener tagged NEW_USER_AUTH_MODEL.
 */
public class EventLogModel implements NetworkClient.ResponseCallback<Object> {

    private final NetworkClient client = new NetworkClient();
    private final WithdrawModelCallback listener;
    public int type = ModelRequestType.NEW_USER_AUTH_MODEL.ordinal();

    public EventLogModel(WithdrawModelCallback listener) {
        this.listener = listener;
    }

    public void log(String uid, String token, String accessToken) {
        client.post("Yidun/oneclick", this, "uid", uid, "token", token, "accessToken", accessToken);
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (listener != null) {
            listener.onFailure(errMsg, type);
        }
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        if (listener != null) {
            listener.onSuccess(result, type);
        }
    }
}
