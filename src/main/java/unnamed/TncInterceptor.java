/*
 * OkHttp interceptor that lets AdTNCSdk rewrite each request's URL under an app id, then reports
 * the outcome back to it. intercept rewrites first, sends the resulting request, and reports
 * either the response or an error against the request actually sent. Rewriting and reporting
 * swallow their own failures, so only the network call itself can fail the chain.
 */
package unnamed;

import com.bytedance.sdk.adtnc.AdTNCSdk;
import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TncInterceptor implements Interceptor {

    private String appId;

    private TncInterceptor(String appId) {
        this.appId = appId;
    }

    /**
     * Any failure while rewriting falls back to chain.request() unchanged, so rewriting never breaks the
     * call.
     */
    private Request rewriteUrl(Interceptor.Chain chain) {
        try {
            Request request = chain.request();
            HttpUrl httpUrl = request.url();
            String url = httpUrl.url().toString();

            // When the SDK returns the same string, the original Request object is kept. If the
            // new string cannot be parsed into a URL, the resulting exception sends control to the
            // fallback.
            String newUrl = AdTNCSdk.getInstance().filterUrl(appId, url);
            if (!url.equals(newUrl)) {
                httpUrl = httpUrl.newBuilder(newUrl).build();

                Request.Builder newRequestBuilder = request.newBuilder();
                newRequestBuilder.url(httpUrl);
                request = newRequestBuilder.build();
            }
            return request;
        } catch (Throwable e) {
            return chain.request();
        }
    }

    private void reportResponse(Request request, Response response) {
        try {
            TNCRequest tncRequest = new TNCRequest(request.url().toString());
            TNCResponse tncResponse = new TNCResponse(response.code(), toHeaderMap(response.headers()));
            AdTNCSdk.getInstance().onResponse(appId, tncRequest, tncResponse);
        } catch (Throwable e) {
            // ignore
        }
    }

    private void reportError(Request request, Throwable error) {
        try {
            TNCRequest tncRequest = new TNCRequest(request.url().toString());
            AdTNCSdk.getInstance().onError(appId, tncRequest, error);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Repeated header names collapse to one entry holding the last value, so two Set-Cookie
     * headers leave only the second.
     */
    private Map<String, String> toHeaderMap(Headers headers) {
        Map<String, String> headerMap = new HashMap<>();
        if (headers != null && headers.size() > 0) {
            for (int i = 0; i < headers.size(); i++) {
                headerMap.put(headers.name(i), headers.value(i));
            }
        }
        return headerMap;
    }

    /**
     * Every interceptor made here reports under the same fixed app id.
     */
    public static TncInterceptor create() {
        return new TncInterceptor("YOUR_APP_ID");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = null;

        Request request = rewriteUrl(chain);
        try {
            response = chain.proceed(request);
            // A non-2xx response is reported as an error with a bare IOException, yet it is still
            // returned to the caller.
            if (response.isSuccessful()) {
                reportResponse(request, response);
            } else {
                reportError(request, new IOException());
            }
        } catch (Throwable error) {
            reportError(request, error);
            // Rethrowing passes the original failure on, and Java's precise rethrow rule lets only
            // IOException or unchecked throwables escape.
            throw error;
        }
        return response;
    }
}
