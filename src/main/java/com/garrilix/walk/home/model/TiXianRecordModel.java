/*
 * Loads one page of CzjlInfoBeanList records for a uid and hands the list to a ValueSink. The
 * untyped payload is converted to JSON and parsed into that list type. On success accept receives
 * the list and the status; on failure acceptKey receives errMsg and errCode.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.CzjlInfoBeanList;
import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.ValueSink;

public class TiXianRecordModel implements NetworkClient.ResponseCallback {

    private NetworkClient networkClient;
    private ValueSink callback;

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback == null) {
            return;
        }
        callback.acceptKey(errMsg, errCode);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        // Null data, empty JSON or a missing list end the call silently, so the sink is told
        // nothing.
        if (data == null) {
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(data);
        Logger.d("TiXianRecordModel","json = " + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        CzjlInfoBeanList countInfoBeanList = gson.fromJson(json, CzjlInfoBeanList.class);
        if (countInfoBeanList == null || countInfoBeanList.getList() == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.accept(countInfoBeanList.getList(), status);

    }

    public void requestCzjlList(String uid, String page) {
        if (networkClient != null) {
            networkClient.queryCzjlList(uid, page, this);
        }
    }

    public TiXianRecordModel(ValueSink callback) {
        this.callback = callback;
        networkClient = new NetworkClient();
    }

}
