/*
 * Requests a reward for a uid and did, then turns the reply into a GoldCallback call. Gold is read
 * as text and converted with MoneyFormatUtils.parseGold, did is read from the reply, and both go
 * to onGoldReward. Failures become onMessage text, with 302 and 301 first mapped to the markers
 * "done" and "close".
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldCallback;
import com.garrilix.walk.utils.MoneyFormatUtils;
import unnamed.Logger;

public class HomeMainRewardModel implements NetworkClient.ResponseCallback {

    private GoldCallback callback;

    private NetworkClient client;

    public HomeMainRewardModel(GoldCallback callback) {
        this.callback = callback;
        client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // These markers come before errMsg, not instead of it, so codes 302 and 301 give two
            // onMessage calls.
            if (errCode == 302) callback.onMessage("done");
            if (errCode == 301) {
                callback.onMessage("close");
                Logger.log("HomeMainRewardModel", "限时任务时间没到  errCode = " + errCode + " errMsg = " + errMsg);
            }

            callback.onMessage(errMsg);
        }
        Logger.log("HomeMainRewardModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        // Without a callback there is nothing to report, so parsing is skipped.
        if (result == null || callback == null) return;
        try {
            String json = new Gson().toJson(result);
            Logger.log("HomeMainRewardModel", "json = " + json);
            String did = "";
            String gold = "";
            if (TextUtils.isEmpty(json)) return;
            JSONObject jo = new JSONObject(json);
            if (!jo.isNull("gold")) {
                // JSONObject.getString turns a number into its text, so both 5 and "5" reach
                // MoneyFormatUtils.parseGold.
                gold = jo.getString("gold");
            }
            // did falls back to an empty string when the reply lacks it or holds null.
            if (!jo.isNull("did")) {
                did = jo.getString("did");
            }
            Logger.log("HomeMainRewardModel", "gold = " + gold + " did = " + did);
            if (callback != null) {
                GoldBean goldBean = new GoldBean();
                goldBean.setGold(MoneyFormatUtils.parseGold(gold));
                callback.onGoldReward(goldBean, did);
            }
        } catch (Exception e) {
            if (callback != null)
                callback.onMessage("出现错误，稍后重试");
            e.printStackTrace();
        }
    }

    /**
     * 开始请求奖励
     */
    public void requestReward(String uid, String did) {
        // Both uid and did must be non-empty. Otherwise no request is sent and no callback fires.
        if (client != null && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(did))
            client.requestReward(uid, did, this);
    }

    /**
     * 取消网络请求
     */
    public void cancel() {
        if (client != null) {
            client.cancel();
        }
    }

    public void onDestroy() {}

    public void onCreate(Bundle bundle) {}

}
