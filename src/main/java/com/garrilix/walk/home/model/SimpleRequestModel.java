/*
 * Sends a request from timeStr and extra and reports back to WithdrawPresenter. Failures go to
 * showError with the status, and successes go to handleUserInfo with the requestType tag.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

public class SimpleRequestModel implements NetworkClient.ResponseCallback<Object> {

    private WithdrawPresenter presenter;
    private NetworkClient client;
    private int requestType;

    public SimpleRequestModel(WithdrawPresenter presenter) {
        this.presenter = presenter;
        client = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int status, String msg) {
        if (presenter != null) {
            presenter.showError(msg, status);
        }
    }

    @Override
    public void onSuccess(Object result, int status, String msg) {
        if (presenter == null)
            return;
        presenter.handleUserInfo(result, requestType);
    }

    public void request(String timeStr, String extra) {
        // requestType is set before sending so that onSuccess tags the reply as 111. A success
        // arriving before any request would carry 0.
        requestType = 111;
        if (client != null)
            client.requestSimple(timeStr, extra, this);
    }
}
