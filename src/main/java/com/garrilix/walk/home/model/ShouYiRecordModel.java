/*
 * Loads one page of count records for a uid and hands the list to a ValueSink. The untyped payload
 * is reread through Gson as a CountInfoBeanList. On success the sink's accept receives the list
 * and the response status; on failure acceptKey receives errMsg and errCode.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.CountInfoBeanList;
import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.ValueSink;

public class ShouYiRecordModel implements NetworkClient.ResponseCallback {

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
        // Null data, empty JSON or a missing list all end the call without telling the sink, so a
        // caller waiting for a reply gets none.
        if (data == null) {
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(data);
        Logger.d("ShouYiRecordModel","json = " + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        CountInfoBeanList countInfoBeanList = gson.fromJson(json, CountInfoBeanList.class);
        if (countInfoBeanList == null || countInfoBeanList.getList() == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.accept(countInfoBeanList.getList(), status);

    }

    /**
     * page is passed on as a string exactly as given; nothing here checks it.
     */
    public void requestCountList(String uid, String page) {
        if (networkClient != null) {
            networkClient.queryCountList(uid, page, this);
        }
    }

    public ShouYiRecordModel(ValueSink callback) {
        this.callback = callback;
        networkClient = new NetworkClient();
    }

}
