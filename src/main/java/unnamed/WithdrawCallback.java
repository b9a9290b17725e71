/*
 * Sends a withdraw request through its own NetworkClient, passing itself as the callback, and
 * relays the outcome to a ValueSink. A failure passes the error message and code to acceptKey, and
 * a success passes the result bean and code to accept. With a null sink, both results are dropped.
 */
package unnamed;

import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.network.NetworkClient;

public class WithdrawCallback implements NetworkClient.ResponseCallback<UserWithdrawResultBean> {
    private ValueSink<UserWithdrawResultBean> listener;
    private NetworkClient networkClient;

    public WithdrawCallback(ValueSink<UserWithdrawResultBean> listener){
        this.listener = listener;
        networkClient = new NetworkClient();
    }

    @Override
    public void onFailed(boolean addParams, int errorCode, String errorMsg) {
        if(listener==null) return;
        listener.acceptKey(errorMsg,errorCode);
    }

    @Override
    public void onSuccess(UserWithdrawResultBean bean, int errorCode, String errorMsg) {
        if(listener==null) return;
        listener.accept(bean,errorCode);
    }

    public void withdraw(String extId, String biz, String withdrawScene, String page) {
        if(networkClient!=null)
        networkClient.requestWithdraw(extId,biz,withdrawScene,page,this);
    }
}
