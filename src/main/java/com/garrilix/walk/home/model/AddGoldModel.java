/*
 * Turns the network client's callbacks for a gold reward into GoldCallback calls. Failures become
 * onMessage text, with codes 302 and 301 first mapped to the markers "done" and "close". A success
 * is re-serialized with Gson and read as JSON for its gold field, then passed on as a GoldBean.
 * cancel detaches this object from its own NetworkClient.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldCallback;
import unnamed.Logger;

public class AddGoldModel implements NetworkClient.ResponseCallback {
    private GoldCallback callback;
    private NetworkClient client;

    public AddGoldModel(GoldCallback callback) {
        client = new NetworkClient();
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // The marker messages are sent before errMsg, not instead of it, so on 302 or 301 the
            // callback receives two onMessage calls.
            if (errCode == 302) callback.onMessage("done");
            if (errCode == 301){
                callback.onMessage("close");
                Logger.log("FloatingHbModel", "限时任务时间没到  errCode = " + errCode + " errMsg = " + errMsg);
            }

            callback.onMessage(errMsg);
        }
        Logger.log("AddGoldModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        if (result == null) return;
        try {
            // Gson writes whatever object the client produced as JSON text so its fields can be
            // read by name. A number such as 5.0 comes back through getInt as 5, and non-numeric
            // text throws into the catch block.
            String json = new Gson().toJson(result);
            Logger.log("FloatingHbModel", "json = " + json);
            // did is never filled here, so onGoldReward always gets an empty string.
            String did = "";
            int gold = 0;
            if (TextUtils.isEmpty(json)) return;
            JSONObject jo = new JSONObject(json);
            if (!jo.isNull("gold")) {
                gold = jo.getInt("gold");
            }
            Logger.log("FloatingHbModel", "gold = " + gold);
            if (callback != null) {
                GoldBean goldBean = new GoldBean();
                goldBean.setGold(gold);
                callback.onGoldReward(goldBean, did);
            }
        } catch (Exception e) {
            if (callback != null)
                callback.onMessage("出现错误，稍后重试");
            e.printStackTrace();
        }
    }

    public void cancel() {
        if (client != null) {
            client.detach(this);
        }
    }
}
