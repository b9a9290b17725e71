/*
 * Asks the server to double a gold reward and reports the result to the ValueSink given at
 * construction. requestDoubleGold posts through the model's own NetworkClient with this object as
 * the callback. Success hands the GoldBean and status to accept, and failure hands the message and
 * code to acceptKey.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.SignUtils;
import unnamed.ValueSink;

public class AddGoldDoubleModel  implements NetworkClient.ResponseCallback<GoldBean> {
    private NetworkClient httpClient;
    private ValueSink callback;

    public AddGoldDoubleModel(ValueSink dpRewardGoldListener) {
        this.callback = dpRewardGoldListener;
        httpClient = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.log("AddGoldDoubleModel", "onFailed serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback != null) {
            callback.acceptKey(errMsg,errCode);
        }
    }

    @Override
    public void onSuccess(GoldBean data, int status, String result) {
        Logger.log("AddGoldDoubleModel"," status = "+status);
        // A success with null data is logged by its status only and never reaches the sink.
        if (data != null && callback != null){
            Logger.log("AddGoldDoubleModel"," gold  = "+data.getGold());
            callback.accept(data,status);
        }
    }

    public void requestDoubleGold(String sign){
        if (httpClient != null) {
            // The second argument is the MD5 of the current time in milliseconds as a decimal
            // string, so calls made in different milliseconds send different values.
            httpClient.postDoubleGold(sign, SignUtils.md5(System.currentTimeMillis() +""), this);
        }
    }
}
