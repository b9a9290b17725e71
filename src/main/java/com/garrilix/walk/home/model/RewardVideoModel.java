/*
 * Requests reward-video data with a timer and sign. It forwards the typed RewardVideoBean, or the
 * error text and code, to a raw ValueSink.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.RewardVideoBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.ValueSink;

public class RewardVideoModel implements NetworkClient.ResponseCallback<RewardVideoBean> {

    private NetworkClient client;

    private ValueSink valueSink;

    public RewardVideoModel(ValueSink valueSink) {
        client = new NetworkClient();
        this.valueSink = valueSink;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (valueSink != null)
            valueSink.acceptKey(errMsg, errCode);
    }

    /**
     * Both values go straight to the client, and nothing here checks them.
     */
    public void requestVideo(String timer, String sign) {
        if (client != null) {
            client.requestVideo(timer, sign, this);
        }
    }

    @Override
    public void onSuccess(RewardVideoBean rewardVideoBean, int code, String msg) {
        Logger.log("HomeRewardVideoModel", "HomeRewardVideoModel onSuccess");
        // A null bean is logged as a success and then dropped, so the sink receives nothing.
        if (rewardVideoBean == null)
            return;
        Logger.log("HomeRewardVideoModel onSuccess ", "num = " + rewardVideoBean.getVideoNum() + " task = " + rewardVideoBean.getRandStr());
        if (valueSink != null)
            valueSink.accept(rewardVideoBean, code);
    }

}
