/*
 * Requests a flow reward and routes the typed response to a HomeNetSpeedPresenter. requestType
 * records which kind of request was sent. It is set before the call, so onSuccess can pair it with
 * the class of the payload. Failures forward errMsg together with that same requestType.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;

import unnamed.Logger;

public class HomeNetFlowRewardModel implements NetworkClient.ResponseCallback {

    private NetworkClient networkClient;
    private HomeNetSpeedPresenter presenter;
    /**
     * Only one value is kept, so overlapping requests on one instance share it.
     */
    private int requestType;

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.d("HomeNetFlowModel", "serverError = " + serverError + " errCode = " + " errMsg = " + errMsg);
        if (presenter != null) {
            presenter.onError(errMsg, requestType);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        // A null payload, or one whose class does not match requestType, is dropped without
        // notifying the presenter.
        if (data == null) {
            return;
        }
        if (presenter != null) {
            // 1122 expects a sign reward, 1123 a flow reward
            if (requestType == 1122 && data instanceof SignRewardBean) {
                presenter.showSignReward((SignRewardBean) data);
            } else if (requestType == 1123 && data instanceof FlowRewardBean) {
                presenter.showFlowReward((FlowRewardBean) data);
            }
        }
    }

    public void requestFlowReward(String uid, String did) {
        if (networkClient != null) {
            // Set before sending so that the reply is read as a FlowRewardBean.
            requestType = 1123;
            networkClient.fetchFlowReward(uid, did, this);
        }
    }

    public HomeNetFlowRewardModel(HomeNetSpeedPresenter presenter) {
        this.presenter = presenter;
        networkClient = new NetworkClient();
    }

}
