/*
 * Fetches reward gold data for a user id and reports it to the DpRewardGoldListener given at
 * construction. loadGoldData sends nothing when the id is empty. A reply goes to the listener's
 * onSuccess with the data and the raw result, and cancel stops requests on the same NetworkClient.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.network.NetworkClient;

import unnamed.DpRewardGoldListener;
import unnamed.Logger;

public class DpRewardGoldModel implements NetworkClient.ResponseCallback<DpRewardGoldData>{

    private NetworkClient httpClient;
    private DpRewardGoldListener callback;

    public DpRewardGoldModel(DpRewardGoldListener<DpRewardGoldData> callback) {
        this.callback = callback;
        httpClient = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Of all failures only code 304 is passed on, as onError("done"); the rest are only
            // logged.
            if (errCode == 304) {
                callback.onError("done");
            }
        }
        Logger.log("DpRewardModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    public void loadGoldData(String uid) {
        Log.e("DpRewardModel","uid = "+uid);
        if (httpClient == null) {
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        httpClient.fetchDpGold(uid, this);
    }

    @Override
    public void onSuccess(DpRewardGoldData data, int status, String result) {
        if (callback != null) {
            // Data is forwarded even when it is null, together with the raw result string.
            callback.onSuccess(data, result);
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
