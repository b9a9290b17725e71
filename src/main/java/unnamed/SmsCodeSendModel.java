package unnamed;

import com.garrilix.common.network.NetworkClient;

/** Sends the SMS code for the withdraw page's phone binding (Yidun/sendCode) and reports to the sink. */
public class SmsCodeSendModel implements NetworkClient.ResponseCallback<Object> {

    private final NetworkClient client = new NetworkClient();
    private final ValueSink sink;

    public SmsCodeSendModel(ValueSink sink) {
        this.sink = sink;
    }

    public void request(String uid, String phone) {
        client.post("Yidun/sendCode", this, "uid", uid, "phone", phone);
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (sink != null) {
            sink.acceptKey(errMsg, errCode);
        }
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        if (sink != null) {
            sink.accept(result, code);
        }
    }
}
