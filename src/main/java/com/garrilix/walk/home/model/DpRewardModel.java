/*
 * Requests a reward for a uid and did through its NetworkClient and forwards the typed
 * DpRewardData result, with the message, to a DpRewardGoldListener. A failure reaches the listener
 * only for errCode 304, as onError("done"). Every failure is logged.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.network.NetworkClient;

import unnamed.DpRewardGoldListener;
import unnamed.Logger;

public class DpRewardModel implements NetworkClient.ResponseCallback<DpRewardData> {
    private DpRewardGoldListener callback;
    private NetworkClient client;

    public DpRewardModel(DpRewardGoldListener<DpRewardData> callback) {
        this.callback = callback;
        client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Other error codes are only logged, so the listener hears nothing for them.
            if (errCode == 304) callback.onError("done");
        }
        Logger.log("DpRewardModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    /**
     * 奖励请求
     */
    public void requestDpReward(String uid, String did, String secondStr) {
        Log.e("DpRewardModel", "uid = " + uid + " taskId = " + did);
        // An empty or null uid skips the request entirely, so neither callback fires.
        if (client != null && !TextUtils.isEmpty(uid))
            client.requestDpReward(uid, did, secondStr, this);
    }

    @Override
    public void onSuccess(DpRewardData object, int code, String msg) {
        if (callback != null) {
            callback.onSuccess(object, msg);
        }

    }

    /**
     * 取消网络请求
     */
    public void cancel() {
        if (client != null) {
            client.cancel();
        }
    }

    public void onCreate(Bundle bundle) {}
}
