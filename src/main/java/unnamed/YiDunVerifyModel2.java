/*
 * Runs a two-step verification with the server: startVerify fetches a token for the current uid,
 * then verify submits that token with a validate string. The object is the network callback for
 * both calls and forwards every response to a ValueSink, successes through accept with value and
 * status, failures through acceptKey with message and code.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class YiDunVerifyModel2 implements NetworkClient.ResponseCallback<Object> {

    private NetworkClient network;
    private ValueSink<Object> callback;

    public YiDunVerifyModel2(ValueSink<Object> callback) {
        this.callback = callback;
        network = new NetworkClient();
    }

    /**
     * 验证
     */
    public void startVerify() {
        if (network != null) {
            network.fetchVerifyToken(UidManager.getInstance().getUid(), this);
        }
    }

    /**
     * 提交验证
     */
    public void verify(String token, String validate) {
        if (network != null) {
            // The uid is looked up again at submit time rather than kept from startVerify.
            network.submitVerify(UidManager.getInstance().getUid(), token, validate, this);
        }
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.d("YiDunVerifyModel", "onFailed serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback != null) {
            callback.acceptKey(errMsg,errCode);
        }
    }

    @Override
    public void onSuccess(Object value, int requestCode, String errMsg) {
        Logger.d("YiDunVerify Model", " status = " + requestCode);
        if (callback != null) {
            callback.accept(value,requestCode);
        }
    }
}
