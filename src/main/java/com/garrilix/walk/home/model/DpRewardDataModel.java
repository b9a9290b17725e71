/*
 * Loads reward data for a user and forwards it to a DpRewardListener. The listener is attached
 * through setCallback, not the constructor, so it must be set before loadData's reply arrives or
 * the result goes nowhere. cancel stops requests on the same NetworkClient that loadData uses.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.network.NetworkClient;

import unnamed.DpRewardListener;
import unnamed.Logger;

public class DpRewardDataModel implements NetworkClient.ResponseCallback<DpRewardData> {

    private NetworkClient httpClient;
    private DpRewardListener callback;

    public DpRewardDataModel() {
        httpClient = new NetworkClient();
    }

    public void loadData(String uid, String aid, String cType) {
        Log.e("DpRewardModel","uid = "+uid+" aid = "+aid);
        if (httpClient == null) {
            return;
        }
        // If any argument is empty the call ends silently: no request is sent and the listener
        // hears nothing.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(aid) || TextUtils.isEmpty(cType)) {
            return;
        }

        httpClient.fetchDpReward(uid, aid, cType, this);
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Only error code 304 reaches the listener, as the message "done"; every other failure
            // is only logged.
            if (errCode == 304) {
                callback.onFinished("done");
            }
        }
        Logger.log("DpRewardModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    public void setCallback(DpRewardListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(DpRewardData data, int status, String result) {
        if (callback != null) {
            callback.onDataLoaded(data, result);
        }
    }

    public void onCreate(Bundle bundle) {
    }

    public void cancel() {
        if (httpClient != null) {
            httpClient.cancelRequests();
        }
    }

}
