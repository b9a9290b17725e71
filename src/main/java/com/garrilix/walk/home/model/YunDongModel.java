/*
 * Requests a sports reward for the uid held by UidManager. The reply becomes a GoldBean carrying
 * gold and user_gold, which is handed with did to GoldCallback.onGoldReward. A server failure or a
 * parse exception reaches the callback as a single onMessage.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldCallback;
import unnamed.Logger;
import unnamed.UidManager;

public class YunDongModel implements NetworkClient.ResponseCallback {

    private GoldCallback callback;

    private NetworkClient client;

    public YunDongModel(GoldCallback callback) {
        this.callback = callback;
        client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null)
            callback.onMessage(errMsg);
        Logger.log("HomeYunDongModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        if (result == null) return;
        try {
            String json = new Gson().toJson(result);
            Logger.log("HomeYunDongModel", "json = " + json);
            String did = "";
            int gold = 0;
            if (TextUtils.isEmpty(json)) return;
            JSONObject jo = new JSONObject(json);
            if (!jo.isNull("gold")) {
                // getInt accepts a numeric string such as "12" as well as a number. Other text
                // throws and goes to the catch block.
                gold = jo.getInt("gold");
            }
            if (!jo.isNull("did")) {
                did = jo.getString("did");
            }
            Logger.log("HomeYunDongModel", "gold = " + gold + " did = " + did);
            if (callback != null) {
                GoldBean goldBean = new GoldBean();
                goldBean.setGold(gold);
                // optInt yields 0 when user_gold is missing or not numeric, so unlike gold it
                // never throws.
                goldBean.setUser_gold(jo.optInt("user_gold"));
                callback.onGoldReward(goldBean, did);
            }
        } catch (Exception e) {
            if (callback != null)
                callback.onMessage("出现错误，稍后重试");
            e.printStackTrace();
        }
    }

    public void requestYunDong() {
        if (client != null) {
            // The uid is read at request time, not at construction, so each call uses the current
            // value.
            String uid = UidManager.getInstance().getUid();
            client.requestYunDong(uid, this);
        }
    }

}
