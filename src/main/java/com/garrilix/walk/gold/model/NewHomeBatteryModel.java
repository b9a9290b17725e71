/*
 * Sends charge-reward requests through a QdRequest and turns each reply into callbacks for a
 * GoldCallback listener. Both request methods pass the current uid, a pid, an action code and an
 * extra argument, with this model as the callback. onSuccess re-reads the reply as a
 * ChargeRewardBean, publishes action type 1 replies to shared LiveData, and gives the listener a
 * GoldBean. Failures and parse errors become onMessage text. onDestroy cancels the request object.
 */
package com.garrilix.walk.gold.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.walk.utils.MoneyFormatUtils;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.QdRequest;
import com.garrilix.walk.home.presenter.HomeStepPresenter;

import unnamed.GoldCallback;
import unnamed.Logger;
import unnamed.UidManager;

public class NewHomeBatteryModel implements QdRequest.Callback {

    private QdRequest mQdRequest;
    private GoldCallback mListener;
    /**
     * Tag passed as the second argument of every onGoldReward call made by this model.
     */
    public static final String DID = "100893235";
    public NewHomeBatteryModel(GoldCallback listener) {
        mQdRequest = new QdRequest();
        mListener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void onPause() {

    }

    public void onDestroy() {
        if (mQdRequest != null) {
            mQdRequest.cancel();
        }
    }

    public void requestChangeStatus(String pid) {
        if (mQdRequest != null) {
            String uid = UidManager.getInstance().getUid();
            // Action code "1" with an empty extra argument; the reply comes back through onSuccess
            // or onFailed below.
            mQdRequest.request(uid, pid, "1", "", this);
        }
    }

    public void requestReward(String kjPid, String kjId) {
        if (mQdRequest != null) {
            String uid = UidManager.getInstance().getUid();
            // Action code "2" carries kjId as the extra argument.
            mQdRequest.request(uid, kjPid, "2", kjId, this);
        }
    }

    @Override
    public void onSuccess(Object object, int statusCode, String responseStr) {
        if (object == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // The reply object's type is not fixed here, so it is serialized back to JSON and then
            // parsed as ChargeRewardBean.
            String json = gson.toJson(object);
            Logger.d("NewHomeBatteryModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            ChargeRewardBean chargeRewardBean = gson.fromJson(json, ChargeRewardBean.class);
            // 普通奖励
            int actionTpe = chargeRewardBean.getAction_type();
            int goldNum = chargeRewardBean.getReward_gold();
            if (actionTpe == 1) {
                // postValue can be called from a background thread; the listener below is still
                // notified for type 1.
                HomeStepPresenter.RewardHelper.getChargeRewardLiveData().postValue(chargeRewardBean);
            }
            if (mListener != null) {
                GoldBean bean = new GoldBean();
                bean.setReward(actionTpe == 2);
                bean.setGold(goldNum);
                bean.setUser_gold(MoneyFormatUtils.parseGold(chargeRewardBean.getUser_gold()));
                // Only type 2 copies is_reward_all and can_reward_gold, so they keep GoldBean
                // defaults otherwise; for example, action_type 2 with reward_gold 50 gives
                // isReward true and gold 50.
                if (actionTpe == 2) {
                    bean.setIs_reward_all(chargeRewardBean.is_reward_all());
                    bean.setCan_reward_gold(chargeRewardBean.getCan_reward_gold());
                }
                mListener.onGoldReward(bean, DID);
            }

        } catch (Exception e) {
            // Any exception during parsing or the callbacks becomes this generic message.
            if (mListener != null) {
                mListener.onMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(boolean serverError, int errorCode, String errorMsg) {
        if (mListener != null){
            mListener.onMessage(errorMsg);
        }
        Logger.d("HomeYunDongModel", "serverError = " + serverError
                + " errCode = " + errorCode + " errMsg = " + errorMsg);
    }

}
