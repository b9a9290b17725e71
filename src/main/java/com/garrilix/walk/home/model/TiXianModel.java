/*
 * Sends a withdrawal request for a uid, id and type, and reports the WithdrawResult to a
 * ModelResultCallback. Both outcomes are tagged with requestType, the ordinal of
 * NEW_MONEY_TI_XIAN_MODEL, so a callback shared by several models can tell which one answered.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.network.NetworkClient;
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType;

import unnamed.ModelResultCallback;
import unnamed.Logger;

public class TiXianModel implements NetworkClient.ResponseCallback<WithdrawResult> {

    /**
     * Public and mutable: if a caller changes it, the new value tags later replies.
     */
    public int requestType = ModelRequestType.NEW_MONEY_TI_XIAN_MODEL.ordinal();
    private NetworkClient networkClient;
    private ModelResultCallback<? super WithdrawResult> callback;

    public void requestWithdraw(String uid, String id, String type) {
        if (networkClient != null) {
            networkClient.withdraw(uid, id, type, this);
        }
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Only errMsg and the tag reach the callback; serverError and errCode are only logged.
            callback.onError3(errMsg, requestType);
        }
        Logger.d("TiXianModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(WithdrawResult data, int status, String msg) {
        Logger.d("TiXianModel", "status = " + status + " msg = " + msg);
        if (callback != null) {
            callback.onSuccess(data, requestType);
        }
    }


    public TiXianModel(ModelResultCallback<? super WithdrawResult> callback) {
        this.callback = callback;
        networkClient = new NetworkClient();
    }
}
