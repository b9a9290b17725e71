package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.proguard.bu.u1118;
import com.bytedance.sdk.dp.proguard.bu.u13ef;
import com.bytedance.sdk.dp.proguard.bu.u1d1f;
import com.bytedance.sdk.dp.proguard.bu.u20b0;
import com.bytedance.sdk.dp.proguard.bu.u212b;
import com.bytedance.sdk.dp.proguard.bu.u2147;
import com.bytedance.sdk.dp.proguard.bu.ub18;
import com.bytedance.sdk.dp.proguard.bu.uc37;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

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
        u1118.uca6 b = new u1118.uca6().ሼ(url).ದ(body());
        for (Map.Entry<String, String> h : headers.entrySet()) b.ᛱ(h.getKey(), h.getValue());
        HttpClientFactory.getInstance().getClient().₰(b.ଘ()).Ꮿ(new uc37() {
            @Override
            public void ₰(ub18 call, IOException e) {
                deliver(() -> {
                    if (listener != null) {
                        listener.onFailure(ApiRequest.this, -1, e.getMessage(), e);
                        listener.onFinish(ApiRequest.this);
                    }
                });
            }

            @Override
            public void ದ(ub18 call, u1d1f response) {
                int code = response.ᛱ();
                String message = response.Ặ();
                String text;
                Map<String, String> respHeaders = new LinkedHashMap<>();
                try (u13ef body = response.₤()) {
                    text = body == null ? "" : body.ឮ();
                    u2147 h = response.क();
                    for (int i = 0; i < h.ದ(); i++) respHeaders.put(h.₰(i), h.ሼ(i));
                } catch (IOException e) {
                    ₰(call, e);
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

    private u20b0 body() {
        String type = headers.get("Content-Type");
        if (type != null && type.contains("json")) {
            return u20b0.ದ(u212b.ದ("application/json; charset=utf-8"), new org.json.JSONObject(params).toString());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
        okio.Buffer text = new okio.Buffer();
        try {
            form.build().writeTo(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return u20b0.ದ(u212b.ದ("application/x-www-form-urlencoded"), text.readUtf8());
    }

    private static synchronized void deliver(Runnable r) {
        if (main == null && Looper.getMainLooper() != null) main = new Handler(Looper.getMainLooper());
        if (main != null) main.post(r);
        else r.run();
    }
}
