/*
 * Sends a withdrawal request through a NetworkClient, acting itself as the response callback, and
 * forwards the outcome to a WithdrawModelCallback together with requestType. Success hands over
 * the response value, failure hands over only the error message, and both outcomes are logged.
 */
package unnamed;

import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType;
import com.garrilix.common.network.NetworkClient;

public class WithdrawModel implements NetworkClient.ResponseCallback<Object> {

    /**
     * Ordinal of NEW_TI_XIAN_MODEL, passed with each result to the callback; reordering that enum
     * changes this number.
     */
    public int requestType = ModelRequestType.NEW_TI_XIAN_MODEL.ordinal();
    private WithdrawModelCallback<Object> callback;
    private NetworkClient network;

    /**
     * 提现Model
     */
    public WithdrawModel(WithdrawModelCallback<Object> callback) {
        this.callback = callback;
        network = new NetworkClient();
    }

    /**
     * 提现
     */
    public void requestWithdraw(String amount, String aliPayCode, String aliPayName, String aliPayPhone, String type, String encryptedPhoneNumber) {
        if (network != null) {
            network.withdraw(amount, aliPayCode, aliPayName, aliPayPhone, type, encryptedPhoneNumber, this);
        }
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Only errMsg reaches the callback; serverError and errCode appear only in the log.
            callback.onError(errMsg, requestType);
        }
        Logger.d("TiXianModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object value, int requestCode, String msg) {
        Logger.d("TiXianModel", "status = " + requestCode + " msg = " + msg);
        if (callback != null) {
            callback.onSuccess(value, requestType);
        }
    }
}
