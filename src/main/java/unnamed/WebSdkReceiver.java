/*
 * Broadcast receiver that forwards the intent's "data" string to TTWebSdk.onCallMS when TTWebView
 * is in use, logging each step through WebViewLogger.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bytedance.lynx.webview.TTWebSdk;

public class WebSdkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("data");

        WebViewLogger.warn("Receiver data is " + data);

        // Without TTWebView the data is only logged and dropped.
        if (TTWebSdk.isTTWebView()) {
            TTWebSdk.onCallMS(data);
            WebViewLogger.warn("on call MS " + data);
        } else {
            WebViewLogger.warn("Not load TTWebview");
        }
    }
}
