/*
 * Fetches the header task list for a uid and passes it to a HomeNetSpeedPresenter. On success the
 * untyped payload is converted to JSON and back into a MainBatteryHeaderTaskBeanList. If any stage
 * comes up empty (null data, empty JSON, a null bean or a null list), the presenter is shown an
 * empty list with the message "null". Failures are only logged. onDestroy cancels the client that
 * every request uses.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;

import java.util.ArrayList;

import unnamed.Logger;

public class HomeMainHeaderTaskModel implements NetworkClient.ResponseCallback {

    private NetworkClient networkClient;
    private HomeNetSpeedPresenter presenter;

    public HomeMainHeaderTaskModel(HomeNetSpeedPresenter presenter) {
        this.presenter = presenter;
        networkClient = new NetworkClient();
    }

    /**
     * Hands the presenter a new, empty list rather than null.
     */
    private void notifyEmptyTasks() {
        if (presenter != null) {
            presenter.showHeaderTasks(new ArrayList<>(), "null");
        }
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        // The presenter is not told about a failure.
        Logger.d("HomeMainHeaderTaskModel", "errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (data == null) {
            notifyEmptyTasks();
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(data);
        if (TextUtils.isEmpty(json)) {
            notifyEmptyTasks();
            return;
        }

        MainBatteryHeaderTaskBeanList bean = gson.fromJson(json, MainBatteryHeaderTaskBeanList.class);
        if (bean == null || bean.getList() == null) {
            notifyEmptyTasks();
            return;
        }
        if (presenter != null) {
            // The server's msg is passed along with the list.
            presenter.showHeaderTasks(bean.getList(), msg);
        }
    }

    public void requestMainHeaderTasks(String uid) {
        // A null or empty uid sends nothing, so no callback follows.
        if (networkClient == null || TextUtils.isEmpty(uid)) {
            return;
        }
        networkClient.fetchMainHeaderTasks(uid, this);
    }

    public void onStart() {
    }

    public void onDestroy() {
        if (networkClient != null) {
            // The cancelled client is kept in the field, and requestMainHeaderTasks still calls it
            // afterwards.
            networkClient.cancel();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
