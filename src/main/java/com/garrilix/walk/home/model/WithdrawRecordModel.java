/*
 * Requests withdrawal records for a uid and did and delivers them to a ValueSink as a list. The
 * raw result is turned back into JSON with Gson and parsed as WithdrawBeanList. Once a non-null
 * result arrives and a callback is set, the sink gets accept with a non-null list.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.network.NetworkClient;

import java.util.ArrayList;

import unnamed.Logger;
import unnamed.ValueSink;

/**
 * 提现记录的网络请求类
 */
public class WithdrawRecordModel implements NetworkClient.ResponseCallback {
    private ValueSink callback;
    private NetworkClient client;

    public WithdrawRecordModel(ValueSink callback) {
        this.callback = callback;
        client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback == null) return;
        callback.acceptKey(errMsg, errCode);
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        if (result == null) return;
        Gson gson = new Gson();
        String json = gson.toJson(result);
        Logger.log("TiXianRecordModel", "json = " + json);
        if (TextUtils.isEmpty(json)) return;
        WithdrawBeanList withdrawBeanListResult = null;
        // The callback check comes after serializing, so the log line is written even when no
        // callback is set.
        if (callback == null) return;
        try {
            withdrawBeanListResult = gson.fromJson(json, WithdrawBeanList.class);
            // a missing result or list delivers an empty list, as the catch block does
            if (withdrawBeanListResult == null || withdrawBeanListResult.getList() == null) {
                callback.accept(new ArrayList(), code);
                return;
            }
            callback.accept(withdrawBeanListResult.getList(), code);
        } catch (Exception e) {
            e.printStackTrace();
            callback.accept(new ArrayList(), code);
        }
    }

    /**
     * 获取提现记录
     */
    public void requestRecords(String uid, String did) {
        if (client != null) {
            client.requestRecords(uid, did, this);
        }
    }
}
