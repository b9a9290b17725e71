/*
 * Sends verify and error-report requests for the current uid through a NetworkClient and reports
 * the results to a WithdrawModelCallback. Each result is tagged with one of two ModelRequestType
 * ordinals. Verify responses come to this object's own callback methods. Error reports use an
 * inner callback whose success path reuses the same onSuccess, so both flows share one dispatch by
 * result class.
 */
package unnamed;

import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.network.NetworkClient;

import java.util.Objects;

public class YiDunVerifyModel implements NetworkClient.ResponseCallback {

    private NetworkClient client;

    private WithdrawModelCallback listener;

    /**
     * Both tags are public and mutable per instance; successType also tags a failed verify
     * request.
     */
    public int successType = ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal();
    public int errorType = ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL.ordinal();

    public YiDunVerifyModel(WithdrawModelCallback listener) {
        this.listener = listener;
        client = new NetworkClient();
    }

    public void requestVerify() {
        if (Objects.isNull(client)) {
            return;
        }
        client.verify(UidManager.getInstance().getUid(), this);
    }

    public void reportError(String errCode, String errMsg) {
        if (Objects.isNull(client)) {
            return;
        }
        client.reportError(UidManager.getInstance().getUid(), errCode, errMsg, new NetworkClient.ResponseCallback() {
            @Override
            public void onFailed(boolean failed, int code, String msg) {
                Logger.info("YiDunVerifyModel","reportError onFailed serverError = " + failed + " errCode = "
                        + code + " errMsg = " + msg);
                // Failed error reports are tagged errorType, while failed verify requests, handled
                // in onFailed, are tagged successType.
                notifyFailure(msg, errorType);
            }

            @Override
            public void onSuccess(Object object, int code, String msg) {
                YiDunVerifyModel.this.onSuccess(object, code, msg);
            }
        });
    }

    @Override
    public void onFailed(boolean failed, int errCode, String errMsg) {
        Logger.info("YiDunVerifyModel","onFailed serverError = " + failed + " errCode = "
                + errCode + " errMsg = " + errMsg);
        notifyFailure(errMsg, successType);
    }

    private void notifyFailure(String errMsg, int type) {
        if (Objects.nonNull(listener)) {
            listener.onFailure(errMsg, type);
        }
    }

    @Override
    public void onSuccess(Object object, int code, String msg) {
        Logger.info("YiDunVerify Model"," status = " + code);
        // Routing depends on the result's class. A YiDunVerifyBean gets successType and a
        // YiDunVerifyErrorBean gets errorType. A null or any other object never reaches the
        // listener.
        if (null == object) {
            return;
        }
        if (object instanceof YiDunVerifyBean) {
            Logger.info("YiDunVerify Model"," success ");
            if (Objects.nonNull(listener)) {
                listener.onSuccess(object, successType);
            }
        }
        if (object instanceof YiDunVerifyErrorBean) {
            Logger.info("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            if (Objects.nonNull(listener)) {
                listener.onSuccess(object, errorType);
            }
        }
    }
}
