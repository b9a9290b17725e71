package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request of the content client: URL, headers and parameters, posted through
 * {@link HttpClientFactory}'s client. A JSON content type sends the parameters as a JSON
 * object, any other as a form. The listener gets start, the body text (or the failure) and finish,
 * on the main thread.
 */
public abstract class ApiRequest {
    private static Handler main;

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected RequestListener<String> listener;

    public ApiRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public ApiRequest url(String url) {
        return setUrl(url);
    }

    public ApiRequest addHeader(String name, String value) {
        if (name != null && value != null) headers.put(name, value);
        return this;
    }

    public ApiRequest setHeader(String name, String value) {
        return addHeader(name, value);
    }

    public ApiRequest setParams(Map<String, String> values) {
        if (values != null) params.putAll(values);
        return this;
    }

    public ApiRequest addParam(String name, String value) {
        if (name != null) params.put(name, value == null ? "" : value);
        return this;
    }

    public ApiRequest setListener(RequestListener<String> listener) {
        this.listener = listener;
        return this;
    }

    /** Sends with the listener given by {@link #setListener}. */
    public void execute() {
        enqueue(listener);
    }

    public void execute(RequestListener<String> listener) {
        enqueue(listener);
    }

    public void enqueue(RequestListener<String> listener) {
        this.listener = listener;
        if (listener != null) listener.onStart(this);
        Request.Builder b = new Request.Builder().url(url).post(body());
        for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
        HttpClientFactory.getInstance().getClient().newCall(b.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> {
                    if (listener != null) {
                        listener.onFailure(ApiRequest.this, -1, e.getMessage(), e);
                        listener.onFinish(ApiRequest.this);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String message = response.message();
                String text;
                Map<String, String> respHeaders = new LinkedHashMap<>();
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                    Headers h = response.headers();
                    for (int i = 0; i < h.size(); i++) respHeaders.put(h.name(i), h.value(i));
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                deliver(() -> {
                    if (listener == null) return;
                    if (code >= 200 && code < 300) {
                        listener.onSuccess(ApiRequest.this, ResponseWrapper.of(ApiRequest.this, text).setHeaders(respHeaders));
                    } else {
                        listener.onFailure(ApiRequest.this, code, message, null);
                    }
                    listener.onFinish(ApiRequest.this);
                });
            }
        });
    }

    private RequestBody body() {
        String type = headers.get("Content-Type");
        if (type != null && type.contains("json")) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new org.json.JSONObject(params).toString());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
        okio.Buffer text = new okio.Buffer();
        try {
            form.build().writeTo(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text.readUtf8());
    }

    private static synchronized void deliver(Runnable r) {
        if (main == null && Looper.getMainLooper() != null) main = new Handler(Looper.getMainLooper());
        if (main != null) main.post(r);
        else r.run();
    }
}
