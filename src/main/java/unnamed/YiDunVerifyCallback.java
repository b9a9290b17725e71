/*
 * Sends verification requests for the current UidManager uid through its own NetworkClient and
 * acts as the response callback. verify sends only the uid, while verifyWithParams adds the token
 * and validate. Results are logged and then forwarded to the ValueSink.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

/**
 * 数据状态的回调
 */
public class YiDunVerifyCallback implements NetworkClient.ResponseCallback<Object> {

    private NetworkClient client;
    //数据状态的回调接口，回调状态码
    private ValueSink<Object> callback;

    public YiDunVerifyCallback(ValueSink<Object> callback) {
        this.callback = callback;
        client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isAtt, int code, String msg) {
        Logger.log("YiDunVerifyModel", "onFailed serverError = " + isAtt + " errCode = " + code + " errMsg = " + msg);
        // callback may be null, in which case results are only logged.
        if (callback != null) {
            // Failures go to acceptKey with the message first and the code second; the isAtt flag
            // is only logged.
            callback.acceptKey(msg, code);
        }
    }

    @Override
    public void onSuccess(Object code, int isAtt, String msg) {
        Logger.log("YiDunVerify Model", " status = " + isAtt);
        if (callback != null) {
            // On success, the response object and the int status both go to accept.
            callback.accept(code, isAtt);
        }
    }

    // 发起请求
    public void verify() {
        if (client != null) {
            //发出网络请求
            client.fetch(UidManager.getInstance().getUid(), YiDunVerifyCallback.this);
        }
    }

    // 带参数发起请求
    public void verifyWithParams(String token, String validate) {
        if (client != null) {
            //发出网络请求
            client.fetchWithParams(UidManager.getInstance().getUid(), token, validate, YiDunVerifyCallback.this);
        }
    }
}
