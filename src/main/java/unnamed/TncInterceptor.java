package unnamed;

import com.bytedance.sdk.adtnc.AdTNCSdk;
import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;
import com.bytedance.sdk.dp.proguard.bu.t;
import com.bytedance.sdk.dp.proguard.bu.u1118;
import com.bytedance.sdk.dp.proguard.bu.u1d1f;
import com.bytedance.sdk.dp.proguard.bu.u1f12;
import com.bytedance.sdk.dp.proguard.bu.u2147;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Interceptor that routes each request URL through AdTNCSdk.filterUrl and reports every outcome to
 * AdTNCSdk under appId.
 */
public class TncInterceptor implements u1f12 {

    private String appId;

    private TncInterceptor(String appId) {
        this.appId = appId;
    }

    /**
     * Any failure while rewriting falls back to chain.a() unchanged, so rewriting never breaks the
     * call.
     */
    private u1118 rewriteUrl(u1f12.uca6 chain) {
        try {
            u1118 request = chain.a();
            t httpUrl = request.ದ();
            String url = httpUrl.ᜡ().toString();

            String newUrl = AdTNCSdk.getInstance().filterUrl(appId, url);
            // A new request is built only when filterUrl returned a different URL.
            if (!url.equals(newUrl)) {
                httpUrl = httpUrl.ᶠ(newUrl).ᯁ();

                u1118.uca6 newRequestBuilder = request.ᜡ();
                newRequestBuilder.Ꮿ(httpUrl);
                request = newRequestBuilder.ଘ();
            }
            return request;
        } catch (Throwable e) {
            return chain.a();
        }
    }

    /**
     * Failures while reporting are swallowed so they never affect the response.
     */
    private void reportResponse(u1118 request, u1d1f response) {
        try {
            TNCRequest tncRequest = new TNCRequest(request.ದ().toString());
            TNCResponse tncResponse = new TNCResponse(response.ᛱ(), toHeaderMap(response.क()));
            AdTNCSdk.getInstance().onResponse(appId, tncRequest, tncResponse);
        } catch (Throwable e) {
            // ignore
        }
    }

    private void reportError(u1118 request, Throwable error) {
        try {
            TNCRequest tncRequest = new TNCRequest(request.ದ().toString());
            AdTNCSdk.getInstance().onError(appId, tncRequest, error);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Returns an empty map for null or empty headers. For repeated names the last value wins.
     */
    private Map<String, String> toHeaderMap(u2147 headers) {
        Map<String, String> headerMap = new HashMap<>();
        if (headers != null && headers.ದ() > 0) {
            for (int i = 0; i < headers.ದ(); i++) {
                headerMap.put(headers.₰(i), headers.ሼ(i));
            }
        }
        return headerMap;
    }

    public static TncInterceptor create() {
        // Always uses this fixed app id string.
        return new TncInterceptor("YOUR_APP_ID");
    }

    @Override
    public u1d1f ದ(u1f12.uca6 chain) throws IOException {
        u1d1f response = null;

        u1118 request = rewriteUrl(chain);
        try {
            response = chain.ದ(request);
            if (response.ဏ()) {
                reportResponse(request, response);
            } else {
                reportError(request, new IOException());
            }
        } catch (Throwable error) {
            reportError(request, error);
            throw error;
        }
        return response;
    }
}
