package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request to the content server: url, headers and params (entries without a value are left out); sent in
 * the background, its answer (the body text) or failure handed to the listener on the main thread.
 */
public abstract class ApiRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    public ApiRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public ApiRequest addHeader(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
        return this;
    }

    public ApiRequest setParams(Map<String, String> params) {
        this.params.clear();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                addParam(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public ApiRequest addParam(String name, String value) {
        if (name != null && value != null) {
            params.put(name, value);
        }
        return this;
    }

    /** The HTTP request this one stands for. */
    protected abstract Request build();

    /** Sends the request; the listener hears of its start, its answer or failure, and its end. */
    public void execute(final RequestListener<String> listener) {
        final Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            deliver(listener, -1, "bad request: " + e.getMessage(), e, null);
            return;
        }
        if (listener != null) {
            listener.onStart(this);
        }
        HttpClientFactory.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, -1, e.getMessage(), e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? null : body.string();
                    if (response.isSuccessful()) {
                        deliver(listener, 0, null, null, text);
                    } else {
                        deliver(listener, response.code(), response.message(), null, null);
                    }
                } catch (IOException e) {
                    deliver(listener, -1, e.getMessage(), e, null);
                }
            }
        });
    }

    private void deliver(final RequestListener<String> listener, final int code, final String msg,
                         final Throwable error, final String data) {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            if (code == 0) {
                listener.onSuccess(this, ResponseWrapper.of(this, data));
            } else {
                listener.onFailure(this, code, msg, error);
            }
            listener.onFinish(this);
        });
    }
}
