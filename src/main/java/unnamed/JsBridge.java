package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.dp.utils.JSON;

import org.json.JSONObject;

/**
 * The bridge between a content web page and the client. The page sends {@code window.dpBridge.call(json)} with
 * {@code {method, type: "call"|"event", params, callback_id}}; the client answers a call through
 * {@code window.dpBridgeReceive(json)} with {@code {callback_id, params}} and sends events the same way with
 * {@code {event, params}} ({@link JsMessage}).
 */
public class JsBridge {
    static final String NAME = "dpBridge";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WebView webView;
    private JsBridgeListener listener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static JsBridge create(WebView webView) {
        JsBridge bridge = new JsBridge();
        bridge.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge.new Entry(), NAME);
        return bridge;
    }

    public void setListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    public void release() {
        if (webView != null) {
            webView.removeJavascriptInterface(NAME);
        }
        webView = null;
        listener = null;
    }

    /** Hands a message to the page, on the main thread. */
    void deliver(final JSONObject message) {
        MAIN.post(() -> {
            if (webView != null) {
                webView.evaluateJavascript("window.dpBridgeReceive && window.dpBridgeReceive(" + message + ")", null);
            }
        });
    }

    private final class Entry {
        @JavascriptInterface
        public void call(String json) {
            final JSONObject message = JSON.build(json);
            if (message == null) {
                return;
            }
            final String method = JSON.getString(message, "method");
            final RequestResult result = new RequestResult();
            result.data = JSON.getJsonObject(message, "params");
            result.requestTag = JSON.getString(message, "callback_id", null);
            final boolean event = "event".equals(JSON.getString(message, "type"));
            MAIN.post(() -> {
                if (listener == null) {
                    return;
                }
                if (event) {
                    listener.onJsEvent(method, result);
                } else {
                    listener.onJsCall(method, result);
                }
            });
        }
    }
}
