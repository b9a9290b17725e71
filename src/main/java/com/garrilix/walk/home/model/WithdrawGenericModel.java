/*
 * Sends a withdrawAll request with no arguments and passes the untyped reply to a
 * ValueSink<Object>. On success accept receives the data and status; on failure acceptKey receives
 * errMsg and errCode. The payload itself is never inspected.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.ValueSink;

public class WithdrawGenericModel implements NetworkClient.ResponseCallback<Object> {

    private NetworkClient networkClient;
    private ValueSink<Object> callback;

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            callback.acceptKey(errMsg, errCode);
        }
        Logger.d("TiXianModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.d("TiXianModel", "status = " + status + " msg = " + msg);
        // The data is passed on even when it is null.
        if (callback != null) {
            callback.accept(data, status);
        }
    }

    public void requestWithdrawAll() {
        if (networkClient != null) {
            networkClient.withdrawAll(this);
        }
    }

    public WithdrawGenericModel(ValueSink<Object> callback) {
        this.networkClient = new NetworkClient();
        this.callback = callback;
    }
}
