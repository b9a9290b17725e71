/*
 * Requests signup activity data with no arguments and relays the SignupActivityBean.Result, or the
 * error message with its code, to a ValueSink. Nothing is parsed or logged, and a null result is
 * passed to accept as is.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.ValueSink;

public class SignupActivityModel implements NetworkClient.ResponseCallback<SignupActivityBean.Result> {

    private ValueSink<SignupActivityBean.Result> callback;
    private NetworkClient client;

    public SignupActivityModel(ValueSink<SignupActivityBean.Result> valueSink) {
        client = new NetworkClient();
        callback = valueSink;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null)
            callback.acceptKey(errMsg, errCode);
    }

    @Override
    public void onSuccess(SignupActivityBean.Result result, int code, String msg) {
        if (callback != null)
            callback.accept(result, code);
    }

    public void request() {
        if (client != null)
            client.requestSignupActivity(this);
    }
}
