/*
 * Submits a finished gold task and turns the server's reply into GoldCallback events.
 * submitGoldTask sends the six task values through a NetworkClient with this object as the
 * callback. onSuccess rebuilds a GoldBean from the reply and passes it, with the did value, to
 * onGoldReward. onFailed reports text through onMessage.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldCallback;
import unnamed.Logger;

public class AddGoldSubmitModel implements NetworkClient.ResponseCallback {

    private NetworkClient httpClient;
    private GoldCallback listener;

    public AddGoldSubmitModel(GoldCallback listener) {
        this.listener = listener;
        httpClient = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (listener != null) {
            // For codes 302 and 301 the listener gets two messages: first the fixed marker ("done"
            // or "close"), then errMsg, which every failure passes on.
            if (errCode == 302) {
                listener.onMessage("done");
            }
            if (errCode == 301){
                listener.onMessage("close");
                Logger.log("AddGoldModel","限时任务时间没到  errCode = "+errCode+" errMsg = "+errMsg);
            }
            listener.onMessage(errMsg);
        }
        Logger.log("AddGoldModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String result) {
        if (data == null) {
            return;
        }
        try {
            // The reply is serialized back to JSON with Gson and read again with JSONObject, so
            // only its gold and did fields are used. A missing or null gold stays 0, and a missing
            // did stays an empty string.
            String json = new Gson().toJson(data);
            Logger.log("AddGoldModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            int gold = 0;
            String did = "";
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }
            if (!jsonObject.isNull("did")) {
                did = jsonObject.getString("did");
            }

            Logger.log("AddGoldModel", "gold = " + gold + " did = " + did);

            if (listener != null) {
                GoldBean goldBean = new GoldBean();
                goldBean.setGold(gold);
                listener.onGoldReward(goldBean, did);
            }
        } catch (Exception e) {
            // A parse problem ends here, for example a gold value that getInt cannot turn into an
            // int, and the listener gets a fixed message instead of a reward.
            if (listener != null) {
                listener.onMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    public void submitGoldTask(String uid, String aid, String cid, String type,
                               String task, String md5) {
        if (httpClient != null) {
            httpClient.submitGold(uid, aid, cid, type, task, md5, this);
        }
    }
}
