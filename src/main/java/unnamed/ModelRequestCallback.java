/*
 * Adapts one NetworkClient response callback to whichever of four listener kinds the chosen
 * constructor stored; the others stay null. Each request method first records a request code (0xd3
 * submit, 0xd4 login, 0xd5 delete) and then calls the client with this as the callback, so
 * onSuccess and onFailed can branch on the code of the latest request. A WithdrawPresenter, when
 * set, receives every result and ends handling; otherwise each non-null listener is told in turn.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

public class ModelRequestCallback implements NetworkClient.ResponseCallback<Object>{

    /**
     * Passed with every result to statsListener; it defaults to the ordinal of NEW_USER_AUTH_MODEL
     * and can be reassigned because the field is public.
     */
    public int modelType = ModelRequestType.NEW_USER_AUTH_MODEL.ordinal();

    /**
     * Shared by all requests on this instance, so a second request started before the first
     * answers changes how the first answer is routed.
     */
    private int requestCode;
    private NetworkClient client;
    private PhoneAuthPresenter viewListener;
    private ValueSink listener;
    private ModelResultCallback statsListener;
    private WithdrawPresenter presenter;

    public ModelRequestCallback(WithdrawPresenter presenter1) {
        this.presenter = presenter1;
        this.client = new NetworkClient();
    }

    public ModelRequestCallback(PhoneAuthPresenter  viewListener) {
        this.viewListener = viewListener;
        this.client = new NetworkClient();
    }

    public ModelRequestCallback(ValueSink listener) {
        this.listener = listener;
        this.client = new NetworkClient();
    }

    public ModelRequestCallback(ModelResultCallback statsListener) {
        this.statsListener = statsListener;
        this.client = new NetworkClient();
    }

    public void requestSubmit(String appId, String userId, String phoneNum) {
        this.requestCode = 0xd3;

        if (this.client != null) {
            this.client.submit(appId, userId, phoneNum, this);
        }

    }

    public void requestDelete(String appId, String userId, String verifyCode) {
        this.requestCode = 0xd5;

        if (this.client != null) {
            this.client.delete(appId, userId, verifyCode, this);
        }

    }


    public void requestLogin(String appId, String userId) {
        this.requestCode = 0xd4;

        if (this.client != null) {
            this.client.login(appId, userId, this);
        }

    }

    @Override
    public void onFailed(boolean isTimeout, int errorCode, String errorMsg) {
        if (this.presenter != null) {
            this.presenter.showError(errorMsg, errorCode);
            return;
        }

        // The phone auth view reacts only to login and delete failures; a failed submit shows
        // nothing there.
        if (this.viewListener != null) {
            if (this.requestCode == 0xd4) {
                this.viewListener.showError(errorMsg);
            } else  if (this.requestCode == 0xd5) {
                this.viewListener.showMessage(errorMsg);
            }
        }

        if (this.listener != null) {
            this.listener.acceptKey(errorMsg, this.requestCode);
        }

        if (this.statsListener != null) {
            this.statsListener.onError3(errorMsg, this.modelType);
        }
    }

    @Override
    public void onSuccess(Object object, int returnCode, String returnMsg) {

        if (this.presenter != null) {
            this.presenter.handleBindSuccess(object, this.requestCode);
            return;
        }

        // Login success hides the progress view and delete success calls release; submit success
        // has no effect on this listener.
        if (this.viewListener != null) {
            if (this.requestCode == 0xd4) {
                this.viewListener.hideProgress();
            } else  if (this.requestCode == 0xd5) {
                this.viewListener.release();
            }
        }

        if (this.listener != null) {
            this.listener.accept(object, this.requestCode);
        }

        if (this.statsListener != null) {
            this.statsListener.onSuccess(object, this.modelType);
        }
    }

}
