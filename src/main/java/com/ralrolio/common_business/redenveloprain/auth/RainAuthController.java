/*
 * Wraps three request models around one outer callback. Each model gets this controller as its
 * callback, so their results pass through onSuccess and onFailure to the listener given at
 * construction, with the type code unchanged. The public methods forward calls to a model and add
 * the uid where the model needs it.
 */
package com.ralrolio.common_business.redenveloprain.auth;

import android.app.Activity;

import unnamed.EventLogModel;
import unnamed.UidManager;
import unnamed.WithdrawModelCallback;
import unnamed.WithdrawModel;
import unnamed.YiDunVerifyModel;

public class RainAuthController implements WithdrawModelCallback<Object> {

    private WithdrawModelCallback listener;
    private final WithdrawModel reporter;
    private EventLogModel logger;
    private YiDunVerifyModel tracker;

    private final String appId;

    public RainAuthController(Activity fragment, WithdrawModelCallback listener) {
        this.listener = listener;
        reporter = new WithdrawModel(this);
        this.logger = new EventLogModel(this);
        this.tracker = new YiDunVerifyModel(this);
        // The uid is read once here, so logEvent and withdraw keep sending the value present at
        // construction.
        appId = UidManager.getInstance().getUid();
    }

    public void stop() {
        if (tracker != null) {
            tracker.requestVerify();
        }
    }

    public void report(String token, String validate) {
        if (tracker != null) {
            tracker.reportError(token, validate);
        }

    }

    // Forwards model results to the outer listener.
    @Override
    public void onSuccess(Object model, int type) {
        if (listener != null) {
            listener.onSuccess(model, type);
        }
    }

    public void logEvent(String trackingCode, String eventType) {
        if (logger != null) {
            logger.log(appId, trackingCode, eventType);
        }
    }

    /**
     * As in onSuccess, a failure message is dropped when no listener was given.
     */
    @Override
    public void onFailure(String msg, int type) {
        if (listener != null) {
            listener.onFailure(msg, type);
        }
    }

    /**
     * Passes the stored uid first, then the caller's five values in the same order.
     */
    public void withdraw(String inviteCode, String phone, String wxCodeToken, String trackingId, String deviceInfo) {
        if (reporter != null) {
            reporter.requestWithdraw(appId, inviteCode, phone, wxCodeToken, trackingId, deviceInfo);
        }
    }
}
