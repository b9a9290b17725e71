/*
 * Fetches the tab configuration for a version string and passes the typed TabConfigList, or the
 * error, straight to a ValueSink. Because the callback is typed, no JSON conversion happens here.
 * The data goes to accept with the status even when it is null.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.TabConfigList;
import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.ValueSink;

public class TabConfigModel implements NetworkClient.ResponseCallback<TabConfigList> {

    private NetworkClient networkClient = new NetworkClient();
    private ValueSink callback;

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.d("TabConfigModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback == null) {
            return;
        }
        callback.acceptKey(errMsg, errCode);
    }

    @Override
    public void onSuccess(TabConfigList data, int status, String msg) {
        Logger.d("TabConfigModel", "status = " + status + " msg = " + msg);
        // The response is logged before this check, so it is logged even when there is no sink.
        if (callback == null) {
            return;
        }
        callback.accept(data, status);
    }

    public void requestTabConfig(String version) {
        if (networkClient != null) {
            networkClient.fetchTabConfig(version, this);
        }
    }

    public TabConfigModel(ValueSink callback) {
        this.callback = callback;
    }

}
