/*
 * Implements the response callbacks only by logging each failure and each success; it has no
 * request method and passes nothing on.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;

public class UserGuideModel implements NetworkClient.ResponseCallback {

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.d("UserGuideModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);

    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.d("UserGuideModel", "status = " + status + " msg = " + msg);
    }

    public UserGuideModel() {
        new NetworkClient();
    }
}
