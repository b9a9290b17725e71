/*
 * Runs captcha verification requests for the current user and fans each result out to whichever
 * listener the constructor received: a WithdrawPresenter, a ModelResultCallback or a ValueSink.
 * Each constructor sets only one of these, so the null checks skip the other two. requestVerify
 * and verifyCaptcha reply to this object directly. reportVerifyError uses its own callback, which
 * tags failures differently but sends successes back through onSuccess. onSuccess picks the
 * request type from the payload's class, not from which request was sent.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.network.NetworkClient;
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

import unnamed.ModelResultCallback;
import unnamed.Logger;
import unnamed.UidManager;
import unnamed.ValueSink;

public class YiDunVerifyModel implements NetworkClient.ResponseCallback {

    /**
     * Both tags are enum ordinals. They are public and can be reassigned, and new values tag later
     * replies.
     */
    public int verifyRequestType = ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal();
    public int verifyErrorRequestType = ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL.ordinal();
    private NetworkClient networkClient;
    private WithdrawPresenter presenter;
    private ModelResultCallback callback;
    private ValueSink listener;

    /**
     * A failure is tagged with verifyRequestType; one from reportVerifyError with
     * verifyErrorRequestType. The presenter is given errCode instead of a request type.
     */
    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.d("YiDunVerifyModel", "onFailed serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
        notifyFailure(errMsg, errCode, verifyRequestType);
    }

    /**
     * The presenter receives errCode, while the other two listeners receive requestType. With a
     * ValueSink, for example, a failed report arrives as acceptKey(errMsg,
     * verifyErrorRequestType).
     */
    private void notifyFailure(String errMsg, int errCode, int requestType) {
        if (presenter != null) {
            presenter.showError(errMsg, errCode);
        }
        if (callback != null) {
            callback.onError3(errMsg, requestType);
        }
        if (listener != null) {
            listener.acceptKey(errMsg, requestType);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.d("YiDunVerify Model", " status = " + status);
        // Null data ends the call here without notifying anyone.
        if (data == null) {
            return;
        }
        // A payload of any other class is ignored without notice.
        if (data instanceof YiDunVerifyBean) {
            Logger.d("YiDunVerify Model", " success ");
            if (presenter != null) {
                presenter.onVerifyResult((YiDunVerifyBean) data);
            }
            if (callback != null) {
                callback.onSuccess(data, verifyRequestType);
            }
            if (listener != null) {
                listener.accept(data, verifyRequestType);
            }
        }
        // Successful replies to reportVerifyError arrive here through the forwarding callback and
        // are tagged verifyErrorRequestType.
        if (data instanceof YiDunVerifyErrorBean) {
            Logger.d("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            if (presenter != null) {
                presenter.onVerifyError((YiDunVerifyErrorBean) data);
            }
            if (callback != null) {
                callback.onSuccess(data, verifyErrorRequestType);
            }
            if (listener != null) {
                listener.accept(data, verifyErrorRequestType);
            }
        }

    }

    public void requestVerify() {
        if (networkClient != null) {
            // The uid is read from UidManager at call time.
            networkClient.verify(UidManager.getInstance().getUid(), this);
        }
    }

    /**
     * Sends the captcha's validate token with its captcha id; the answer comes back like
     * requestVerify's.
     */
    public void verifyCaptcha(String validate, String captchaId) {
        if (networkClient != null) {
            // submitVerify receives uid, captchaId, validate, which is a different order from this
            // method's parameters.
            networkClient.submitVerify(UidManager.getInstance().getUid(), captchaId, validate, this);
        }
    }

    /**
     * Answers like requestVerify, a failure tagged with verifyErrorRequestType. A successful
     * response is recognised by its YiDunVerifyErrorBean type.
     */
    public void reportVerifyError(String task, String result) {
        if (networkClient != null) {
            // A separate callback lets a failure carry verifyErrorRequestType; this object's own
            // onFailed would tag it as a verify failure.
            networkClient.reportVerifyError(UidManager.getInstance().getUid(), task, result, new NetworkClient.ResponseCallback() {
                @Override
                public void onFailed(boolean serverError, int errCode, String errMsg) {
                    Logger.d("YiDunVerifyModel", "reportVerifyError onFailed serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
                    notifyFailure(errMsg, errCode, verifyErrorRequestType);
                }

                @Override
                public void onSuccess(Object data, int status, String msg) {
                    // Delegating keeps success handling in one place, where the payload's type
                    // tells the two replies apart.
                    YiDunVerifyModel.this.onSuccess(data, status, msg);
                }
            });
        }
    }

    /**
     * Each constructor sets exactly one listener and creates a new client.
     */
    public YiDunVerifyModel(WithdrawPresenter presenter) {
        this.presenter = presenter;
        networkClient = new NetworkClient();
    }

    public YiDunVerifyModel(ModelResultCallback callback) {
        this.callback = callback;
        networkClient = new NetworkClient();
    }

    public YiDunVerifyModel(ValueSink listener2) {
        this.listener = listener2;
        networkClient = new NetworkClient();
    }
}
