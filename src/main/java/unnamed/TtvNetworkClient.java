package unnamed;

import com.bytedance.sdk.dp.utils.LG;
import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * TTVNetClient的网络请求实现
 */
public class TtvNetworkClient extends TTVNetClient {
    /* 定义请求状态 */
    private static final int STATE_IDLE = 0;        // 定义空闲状态
    /**
     * Lifecycle: IDLE, then RUNNING, then COMPLETED. cancel() can move to CANCELED at any point,
     * and startTask resets to IDLE.
     */
    private static final int STATE_RUNNING = 1;     // 定义运行状态
    private static final int STATE_COMPLETED = 2;   // 定义完成状态
    private static final int STATE_CANCELED = 3;    // 定义取消状态
    /* 日志标签 */
    private static final String TAG = "TTPlayerNetwork";
    /* 端请求结果异常码 */
    private static final int HTTP_EXCEPTION_ERROR_CODE = -9994;
    private static final com.bytedance.sdk.dp.proguard.bu.u212b JSON_MEDIA_TYPE =
            com.bytedance.sdk.dp.proguard.bu.u212b.ದ("application/json");

    /**
     * A single client is shared by all instances and built once, on first construction.
     */
    private static com.bytedance.sdk.dp.proguard.bu.u1d20 client = null;
    private com.bytedance.sdk.dp.proguard.bu.ub18 call;
    private int state = STATE_IDLE;

    public TtvNetworkClient() {
        if (client == null) {
            synchronized (TtvNetworkClient.class) {
                if (client == null) {
                    com.bytedance.sdk.dp.proguard.bu.u1d20.u20b0 builder =
                            HttpClientFactory.getInstance().getClient().ᄘ();
                    // Three 10-second timeouts are applied to the shared client.
                    builder.ದ(10, TimeUnit.SECONDS);  // 超时时间10秒
                    builder.ଘ(10, TimeUnit.SECONDS);  // 超时时间10秒
                    builder.ᜡ(10, TimeUnit.SECONDS);  // 超时时间10秒
                    client = builder.ሼ();
                }
            }
        }
    }

    /**
     * 发送端请求操作
     *
     * @param request  端请求
     * @param listener 回调结果
     */
    private void execute(com.bytedance.sdk.dp.proguard.bu.u1118 request, final CompletionListener listener) {
        // The class object is the lock, so state changes on every instance are serialized
        // together.
        synchronized (TtvNetworkClient.class) {
            // A call made while a request is running, or after cancel, is dropped without ever
            // calling the listener.
            if (state == STATE_CANCELED || state == STATE_RUNNING) {
                return;
            }
            state = STATE_RUNNING;
        }
        call = client.₰(request);
        com.bytedance.sdk.dp.proguard.bu.uc37 callback = new com.bytedance.sdk.dp.proguard.bu.uc37() {
            @Override
            public void ₰(com.bytedance.sdk.dp.proguard.bu.ub18 call, IOException e) {
                LG.d(TAG, "onFailure:", e);
                synchronized (TtvNetworkClient.class) {
                    // Once the request is canceled, the listener is never called.
                    if (state == STATE_CANCELED) {
                        return;
                    }
                    state = STATE_COMPLETED;
                }
                if (listener != null) {
                    // Transport failures deliver a null JSON object with code -9994.
                    listener.onCompletion(null, new Error("", HTTP_EXCEPTION_ERROR_CODE, e.toString()));
                }
            }

            @Override
            public void ದ(com.bytedance.sdk.dp.proguard.bu.ub18 call,
                          com.bytedance.sdk.dp.proguard.bu.u1d1f response) throws IOException {
                com.bytedance.sdk.dp.proguard.bu.u13ef body = null;
                String message = null;
                int errorCode = -1;
                JSONObject json = null;
                try {
                    // State is marked COMPLETED before the body is read, so a cancel() arriving
                    // after this point no longer suppresses the callback.
                    body = response.₤();
                    synchronized (TtvNetworkClient.class) {
                        if (state == STATE_CANCELED) {
                            return;
                        }
                        state = STATE_COMPLETED;
                    }

                    // 读取响应体并解析为JSON
                    try {
                        // A body that cannot be read or parsed records code -9994, but processing
                        // continues.
                        String data = body.ឮ();
                        json = new JSONObject(data);
                    } catch (Exception e) {
                        LG.e(TAG, "onResponse1: ", e);
                        message = e.toString();
                        errorCode = HTTP_EXCEPTION_ERROR_CODE;
                    }

                    // A non-success HTTP response overrides any parse error with the response's
                    // own message and code. json may still hold the parsed error body.
                    if (!response.ဏ()) {
                        message = response.Ặ();
                        errorCode = response.ᛱ();
                    }
                } finally {
                    // The body is closed on every path, including the early return for a canceled
                    // request.
                    if (body != null) {
                        body.close();
                    }
                }
                // Success means no message was recorded. Otherwise the Error carries -9994 plus
                // the specific errorCode.
                if (message == null) {
                    if (listener != null) {
                        listener.onCompletion(json, null);
                    }
                } else {
                    if (listener != null) {
                        Error error = new Error("", HTTP_EXCEPTION_ERROR_CODE, errorCode, message);
                        listener.onCompletion(json, error);
                    }
                }
            }
        };
        call.Ꮿ(callback);
    }

    @Override
    public void cancel() {
        synchronized (TtvNetworkClient.class) {
            // Marks the request canceled even when no call exists yet. A later startTask resets
            // the state, so the cancel affects only the current request.
            state = STATE_CANCELED;
        }
        if (call != null && !call.d()) {
            call.c();
        }
    }

    @Override
    public void startTask(String url, Map<String, String> header, JSONObject postParams, int method, CompletionListener listener) {
        com.bytedance.sdk.dp.proguard.bu.u1118.uca6 requestBuilder = new com.bytedance.sdk.dp.proguard.bu.u1118.uca6();
        requestBuilder.ሼ(url);
        if (header != null && header.size() > 0) {
            for (String key : header.keySet()) {
                requestBuilder.ᛱ(key, header.get(key));
            }
        }
        // Only method 1 sends a body: postParams serialized as JSON text. A null postParams
        // becomes the string "null".
        if (method == 1) {
            requestBuilder.ದ(com.bytedance.sdk.dp.proguard.bu.u20b0.ದ(JSON_MEDIA_TYPE, String.valueOf(postParams)));
        }

        synchronized (TtvNetworkClient.class) {
            // Reset to IDLE so a completed or canceled instance can be reused. If a request is
            // still running, the execute call is dropped.
            if (state != STATE_RUNNING) {
                state = STATE_IDLE;
            }
        }
        execute(requestBuilder.ଘ(), listener);
    }
}
