/*
 * Bridges NetworkClient responses to a ValueSink. request hands the URL to its own NetworkClient
 * with this adapter as the callback. The client's reply is then relayed: success passes entity and
 * code to accept, and failure passes message and code to acceptKey. When the sink is null, replies
 * are dropped.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class CallbackAdapter implements NetworkClient.ResponseCallback<Object> {
    private NetworkClient httpClient = new NetworkClient();

    private ValueSink<Object> callback;

    public CallbackAdapter(ValueSink<Object> callback) {
        this.callback = callback;
    }
    @Override
    public void onFailed(boolean isNetConnected, int errCode, String errMsg) {
       if(callback != null){
           // The connectivity flag is not forwarded; only the message and code reach the sink.
           callback.acceptKey(errMsg,errCode);
       }
    }

    @Override
    public void onSuccess(Object entity, int code, String msg) {
        if(callback != null){
            callback.accept(entity,code);
        }
    }

    public void request(String url){
        if(httpClient != null){
            httpClient.fetch(url, this);
        }
    }
}
