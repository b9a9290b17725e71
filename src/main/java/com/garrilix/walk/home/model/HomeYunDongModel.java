/*
 * Asks the server for gold rewards for the current user and forwards each result to a
 * GoldCallback. The uid is read from UidManager at every request. requestYunDongGold and
 * requestGold send different requests but share this object as the handler, so the callback sees
 * both replies through the same onGoldReward path. The payload is round-tripped through Gson into
 * a JSONObject, and failures and parse errors become onMessage strings.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldCallback;
import unnamed.UidManager;
import unnamed.Logger;

/**
 * Both reward requests share these callbacks. A response is read only for gold, did and the
 * user's gold after it, and any other field is ignored.
 */
public class HomeYunDongModel implements NetworkClient.ResponseCallback {

    /**
     * Created with the object and shared by both request methods.
     */
    private NetworkClient networkClient = new NetworkClient();
    private GoldCallback callback;

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Every failure passes errMsg through unchanged, whatever the errCode.
            callback.onMessage(errMsg);
        }
        Logger.d("HomeYunDongModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (data == null) {
            return;
        }
        String json;

        try {
            Gson gson = new Gson();
            json = gson.toJson(data);
            Logger.d("HomeYunDongModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            int gold = 0;
            String did = "";
            // If gold is missing or null it stays 0, and a missing did stays "". A reply of
            // {"gold":10} therefore yields gold 10 with an empty did.
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }
            if (!jsonObject.isNull("did")) {
                did = jsonObject.getString("did");
            }
            Logger.d("HomeYunDongModel", "gold = " + gold + " did = " + did);
            if (callback != null) {
                GoldBean goldBean = new GoldBean();
                goldBean.setDid(did);
                goldBean.setGold(gold);
                // optInt returns 0 when user_gold is absent or not a number, so unlike gold this
                // field cannot throw.
                goldBean.setUser_gold(jsonObject.optInt("user_gold"));
                callback.onGoldReward(goldBean, did);
            }
        } catch (Exception e) {
            // Reached when gold is present but not an integer, or when the JSON cannot be parsed.
            // The callback gets a fixed message and no reward.
            if (callback != null) {
                callback.onMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }

    }

    public void requestYunDongGold() {
        if (networkClient != null) {
            // The uid is read at call time, so a change in UidManager applies to the next request.
            String uid = UidManager.getInstance().getUid();
            networkClient.fetchYunDongGold(uid, this);
        }
    }

    /**
     * Unlike requestYunDongGold, this also sends the given did.
     */
    public void requestGold(String did) {
        if (networkClient != null) {
            String uid = UidManager.getInstance().getUid();
            networkClient.fetchGold(uid, did, this);
        }
    }

    public HomeYunDongModel(GoldCallback callback) {
        this.callback = callback;
    }
}
