/*
 * Reads a gold value from a response and reports it, or an error, to HomeNetSpeedPresenter
 * together with requestCode.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;

import org.json.JSONObject;

public class GoldQueryModel implements NetworkClient.ResponseCallback {
    private NetworkClient client;
    private HomeNetSpeedPresenter presenter;
    /**
     * requestCode is private and never assigned in this class. It therefore holds Java's default
     * 0, and that is the code both presenter calls receive.
     */
    private int requestCode;

    public GoldQueryModel(HomeNetSpeedPresenter presenter) {
        this.presenter = presenter;
        client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (presenter != null)
            presenter.onError(errMsg, requestCode);
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        if (result == null) return;
        // Results are parsed only when requestCode is 1200. Any other value drops a success
        // silently.
        if (requestCode == 1200) {
            try {
                String json = new Gson().toJson(result);
                if (TextUtils.isEmpty(json)) return;
                JSONObject jo = new JSONObject(json);
                int gold = 0;
                if (!jo.isNull("gold")) {
                    // A missing or null gold leaves 0, so the presenter still gets a speed update
                    // of 0.
                    gold = jo.getInt("gold");
                }
                if (presenter != null)
                    presenter.onSpeedUpdate(gold, requestCode);
            } catch (Exception e) {
                if (presenter != null)
                    presenter.onError("出现错误，稍后重试", requestCode);
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消网络请求
     */
    public void cancel() {
        if (client != null) {
            client.cancel();
        }
    }

    public void onDestroy() {}
}
