/*
 * Fetches red-packet info for a uid and passes the typed RedPacketBean to a ValueSink via accept,
 * or the error message and code via acceptKey. Failures are also logged.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.RedPacketBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.ValueSink;

public class NewUserRedPacketModel implements NetworkClient.ResponseCallback<RedPacketBean> {
    private ValueSink<RedPacketBean> callback;
    private NetworkClient client;

    public NewUserRedPacketModel(ValueSink<RedPacketBean> valueSink) {
        this.client = new NetworkClient();
        this.callback = valueSink;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null)
            callback.acceptKey(errMsg, errCode);
        Logger.log("RequestNewUserRedPacketModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(RedPacketBean result, int code, String msg) {
        // A null bean is dropped, so the sink gets neither accept nor acceptKey for it.
        if (result == null) return;
        if (callback != null)
            callback.accept(result, code);
    }

    /**
     * 获取 新用户红包信息
     */
    public void request(String uid) {
        // uid is not checked for emptiness before the request is sent.
        if (client != null)
            client.requestRedPacket(uid, this);
    }
}
