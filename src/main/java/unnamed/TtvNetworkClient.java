/*
 * Carries video engine network requests over OkHttp. startTask builds a request from the URL, the
 * headers and an optional JSON body, and execute sends it asynchronously and reports the parsed
 * JSON or an Error to the CompletionListener. All instances share one OkHttpClient, derived from
 * the factory's client with 10-second timeouts. A per-instance state field, guarded by a
 * class-wide lock, blocks a second send while one is running and keeps the listener silent once
 * cancel has run.
 */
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
    private static final int STATE_RUNNING = 1;     // 定义运行状态
    private static final int STATE_COMPLETED = 2;   // 定义完成状态
    private static final int STATE_CANCELED = 3;    // 定义取消状态
    /* 日志标签 */
    private static final String TAG = "TTPlayerNetwork";
    /* 端请求结果异常码 */
    private static final int HTTP_EXCEPTION_ERROR_CODE = -9994;
    private static final okhttp3.MediaType JSON_MEDIA_TYPE =
            okhttp3.MediaType.parse("application/json");

    private static okhttp3.OkHttpClient client = null;
    private okhttp3.Call call;
    /**
     * State moves from IDLE to RUNNING in execute and from RUNNING to COMPLETED in either
     * callback, and cancel sets CANCELED at any time.
     */
    private int state = STATE_IDLE;

    public TtvNetworkClient() {
        if (client == null) {
            synchronized (TtvNetworkClient.class) {
                if (client == null) {
                    okhttp3.OkHttpClient.Builder builder =
                            HttpClientFactory.getInstance().getClient().newBuilder();
                    builder.connectTimeout(10, TimeUnit.SECONDS);  // 超时时间10秒
                    builder.readTimeout(10, TimeUnit.SECONDS);  // 超时时间10秒
                    builder.writeTimeout(10, TimeUnit.SECONDS);  // 超时时间10秒
                    client = builder.build();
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
    private void execute(okhttp3.Request request, final CompletionListener listener) {
        synchronized (TtvNetworkClient.class) {
            // A RUNNING client ignores the new request, so that request's listener is never
            // called; a COMPLETED client may send again.
            if (state == STATE_CANCELED || state == STATE_RUNNING) {
                return;
            }
            state = STATE_RUNNING;
        }
        call = client.newCall(request);
        okhttp3.Callback callback = new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                LG.d(TAG, "onFailure:", e);
                synchronized (TtvNetworkClient.class) {
                    if (state == STATE_CANCELED) {
                        return;
                    }
                    state = STATE_COMPLETED;
                }
                if (listener != null) {
                    listener.onCompletion(null, new Error("", HTTP_EXCEPTION_ERROR_CODE, e.toString()));
                }
            }

            @Override
            public void onResponse(okhttp3.Call call,
                          okhttp3.Response response) throws IOException {
                okhttp3.ResponseBody body = null;
                String message = null;
                int errorCode = -1;
                JSONObject json = null;
                try {
                    body = response.body();
                    synchronized (TtvNetworkClient.class) {
                        // The cancel check runs before the body is read; a canceled call returns
                        // here, and the finally block still closes the body.
                        if (state == STATE_CANCELED) {
                            return;
                        }
                        state = STATE_COMPLETED;
                    }

                    // 读取响应体并解析为JSON
                    try {
                        // A body that is not a JSON object sets message and code -9994, and json
                        // stays null.
                        String data = body.string();
                        json = new JSONObject(data);
                    } catch (Exception e) {
                        LG.e(TAG, "onResponse1: ", e);
                        message = e.toString();
                        errorCode = HTTP_EXCEPTION_ERROR_CODE;
                    }

                    // A non-2xx status overrides any parse error with the status message and code;
                    // for example, a 404 with a JSON error body yields both that json and
                    // errorCode 404.
                    if (!response.isSuccessful()) {
                        message = response.message();
                        errorCode = response.code();
                    }
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
                // message decides the outcome. Null means a successful status and parsed JSON;
                // otherwise the listener gets any parsed json plus an Error built with -9994 and
                // errorCode.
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
        call.enqueue(callback);
    }

    @Override
    public void cancel() {
        synchronized (TtvNetworkClient.class) {
            // CANCELED is set before the call is canceled, so a callback arriving alongside cancel
            // sees CANCELED and stays silent.
            state = STATE_CANCELED;
        }
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public void startTask(String url, Map<String, String> header, JSONObject postParams, int method, CompletionListener listener) {
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(url);
        if (header != null && header.size() > 0) {
            for (String key : header.keySet()) {
                requestBuilder.header(key, header.get(key));
            }
        }
        // Method 1 sends a POST whose body is postParams as JSON text; any other value leaves
        // OkHttp's default GET.
        if (method == 1) {
            requestBuilder.post(okhttp3.RequestBody.create(JSON_MEDIA_TYPE, String.valueOf(postParams)));
        }

        synchronized (TtvNetworkClient.class) {
            // Resetting to IDLE lets a completed or canceled client be reused; a running client
            // keeps RUNNING, so execute drops this request.
            if (state != STATE_RUNNING) {
                state = STATE_IDLE;
            }
        }
        execute(requestBuilder.build(), listener);
    }
}
