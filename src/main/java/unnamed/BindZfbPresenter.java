/*
 * Runs Alipay binding over NetworkClient and reports results to a ZfbAuthPresenter view. startBind
 * records the scene and issues a request; a ZfbAuthBean reply starts authorization. requestBind
 * then submits the Alipay user id, account and auth code. Both requests report back through this
 * object's onSuccess and onFailed.
 */
package unnamed;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.BindZfbEvent;
import com.garrilix.common.network.NetworkClient;

public class BindZfbPresenter implements NetworkClient.ResponseCallback<Object> {
    private ZfbAuthPresenter view;
    private NetworkClient client;

    /**
     * Held from startBind until a bind success is reported, and stays null if startBind was never
     * called.
     */
    private Enum<BindZfbEvent.BindZfbScene> scene;

    public BindZfbPresenter(ZfbAuthPresenter model){
        client = new NetworkClient();
        this.view = model;
    }
    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.d("BindZfbModel","serverError = "+serverError+" errCode = "+errCode+" errMsg = "+errMsg);
        if (view != null) {
            view.showToast(errMsg);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.d("BindZfbModel","status = "+status+" msg = "+msg);
        // A ZfbAuthBean payload means the auth-info step replied. Any other payload, including
        // null, is treated as a completed bind.
        if(data instanceof ZfbAuthBean) {
            if (view != null) {
                view.startAuth((ZfbAuthBean) data);
            }
        }else{
            //绑定成功
            Logger.d("BindZfbModel","绑定支付宝");
            if(view != null){
                view.notifyBindSuccess(scene);
            }
        }
    }

    public void requestBind(String alipay_user_id,String alipay_account,String app_auth_code){
        if(client != null){
            client.bind(alipay_user_id,alipay_account,app_auth_code,this);
        }
    }

    public void startBind(Enum<BindZfbEvent.BindZfbScene> scene){
        this.scene = scene;
        if(client != null) {
            client.execute(this);
        }
    }

    public void cancel(){
        if(client != null) {
            client.execute(this);
        }
    }
}
