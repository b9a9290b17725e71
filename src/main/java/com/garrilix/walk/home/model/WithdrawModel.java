/*
 * Sends a withdrawal request and reports the outcome to up to two listeners, the ValueSink given
 * at construction and a ModelResultCallback, each tagged differently.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.network.NetworkClient;
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType;

import unnamed.Logger;
import unnamed.ModelResultCallback;
import unnamed.ValueSink;

/**
 * 提现网络请求
 */
public class WithdrawModel implements NetworkClient.ResponseCallback<WithdrawResult> {
    private ValueSink<WithdrawResult> callback;
    /**
     * Starts as the ordinal of NEW_TI_XIAN_MODEL. Because it is public, callers can read or change
     * the tag reported to secondaryCallback.
     */
    public int requestType;
    /**
     * secondaryCallback is private and never assigned in this class, so it stays null and both
     * null checks skip it.
     */
    private ModelResultCallback<WithdrawResult> secondaryCallback;
    private NetworkClient client;

    public WithdrawModel(ValueSink<WithdrawResult> callback) {
        this.requestType = ModelRequestType.NEW_TI_XIAN_MODEL.ordinal();
        client = new NetworkClient();
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        // The sink gets the server errCode, while secondaryCallback gets requestType in place of
        // any code.
        if (callback != null)
            callback.acceptKey(errMsg, errCode);
        if (secondaryCallback != null) {
            secondaryCallback.onError3(errMsg, requestType);
        }
        Logger.log("TiXianModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(WithdrawResult result, int code, String msg) {
        Logger.log("TiXianModel", "status = " + code + " msg = " + msg);
        if (callback != null)
            callback.accept(result, code);
        if (secondaryCallback != null)
            secondaryCallback.onSuccess(result, requestType);
    }

    /**
     * 获取提现信息
     */
    public void request(String timer, String sign, String extra, String device_model, String withdraw_id, String uid) {
        if (client != null) {
            client.requestWithdraw(timer, sign, extra, device_model, withdraw_id, uid, this);
        }
    }
}
