/*
 * Sends a request built from timer, sign and extra and hands back the outcome without any parsing.
 * The raw result goes to the ValueSink's accept, or the error message goes to acceptKey, each
 * together with the status code.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.ValueSink;

public class GenericRequestModel implements NetworkClient.ResponseCallback<Object> {

    private NetworkClient client;

    private ValueSink<Object> callback;

    public GenericRequestModel(ValueSink<Object> callback) {
        client = new NetworkClient();
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null)
            callback.acceptKey(errMsg, errCode);
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        if (callback != null)
            callback.accept(result, code);
    }

    public void request(String timer, String sign, String extra) {
        if (client != null)
            client.request(timer, sign, extra, this);
    }

}
