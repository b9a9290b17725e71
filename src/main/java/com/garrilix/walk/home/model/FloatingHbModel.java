package com.garrilix.walk.home.model;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.GoldCallback;
import unnamed.UidManager;

/** Claims the gold of the home page's floating red packet. */
public class FloatingHbModel implements NetworkClient.ResponseCallback<GoldBean> {
    private final GoldCallback callback;
    private final NetworkClient client = new NetworkClient();

    public FloatingHbModel(GoldCallback callback) {
        this.callback = callback;
    }

    public void request() {
        client.request("Gold/floatHb", UidManager.getInstance().getUid(), "", this);
    }

    @Override
    public void onSuccess(GoldBean data, int code, String msg) {
        if (data != null) {
            callback.onGoldReward(data, msg);
        }
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        callback.onMessage(errMsg);
    }
}
