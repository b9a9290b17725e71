/*
 * Requests a gold reward for a did and uid through NetworkClient and turns the reply into calls on
 * the GoldCallback given to the constructor. requestAddGold registers this object as the response
 * handler, so the answer arrives later in onSuccess or onFailed. On success the untyped payload is
 * written to JSON with Gson and reread as a JSONObject. Six fields are then copied into a
 * GoldBean, which goes to onGoldReward together with the did. Failures and parse errors reach the
 * callback only as onMessage strings.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldCallback;
import unnamed.Logger;

public class AddGoldReceiveModel implements NetworkClient.ResponseCallback {

    /**
     * Created with the object and reused by every request this instance sends.
     */
    private NetworkClient networkClient = new NetworkClient();
    private GoldCallback callback;

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        // Codes 302 and 301 each add a fixed message before errMsg. For errCode 302 the callback
        // therefore gets two onMessage calls, "done" and then errMsg, while any other code gets
        // only errMsg.
        if (callback != null) {
            if (errCode == 302) {
                callback.onMessage("done");
            }
            if (errCode == 301) {
                callback.onMessage("close");
                Logger.d("AddGoldModel", "限时任务时间没到  errCode = " + errCode + " errMsg = " + errMsg);
            }
            callback.onMessage(errMsg);
        }

        Logger.d("AddGoldModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        // A null payload ends here without telling the callback anything.
        if (data == null) {
            return;
        }
        String json;

        try {
            Gson gson = new Gson();
            // The payload's type is not known here, so it is round-tripped through JSON to read
            // fields by name.
            json = gson.toJson(data);
            Logger.d("AddGoldModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            int gold = 0;
            double money = 0D;
            String did = "";
            double userMoney = 0D;
            int hongbao = 0;
            int userHongbao = 0;

            // A field that is absent or JSON null keeps its default of 0, 0.0 or an empty did. For
            // a reply of {"gold":5}, the bean carries gold 5, money 0.0 and did "".
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }
            if (!jsonObject.isNull("did")) {
                did = jsonObject.getString("did");
            }
            if (!jsonObject.isNull("hongbao")) {
                hongbao = jsonObject.getInt("hongbao");
            }
            if (!jsonObject.isNull("money")) {
                money = jsonObject.getDouble("money");
            }
            if (!jsonObject.isNull("user_hongbao")) {
                userHongbao = jsonObject.getInt("user_hongbao");
            }
            if (!jsonObject.isNull("user_money")) {
                userMoney = jsonObject.getDouble("user_money");
            }


            Logger.d("AddGoldModel", "money = " + money + " did = " + did);
            if (callback != null) {
                GoldBean goldBean = new GoldBean();
                goldBean.setHongbao(hongbao);
                goldBean.setGold(gold);
                goldBean.setDid(did);
                goldBean.setMoney(money);
                goldBean.setUser_hongbao(userHongbao);
                goldBean.setUser_money(userMoney);
                callback.onGoldReward(goldBean, did);
            }

        } catch (Exception e) {
            // getInt and getDouble throw on a non-numeric value, which lands here and gives the
            // callback a fixed message instead of a reward.
            if (callback != null) {
                callback.onMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }

    }

    /**
     * Nothing is sent if the client is null; otherwise the reply comes back on this object's
     * callbacks.
     */
    public void requestAddGold(String did, String uid) {
        if (networkClient != null) {
            networkClient.addGold(did, uid, this);
        }
    }

    public AddGoldReceiveModel(GoldCallback callback) {
        this.callback = callback;
    }

}
