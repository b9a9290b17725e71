/*
 * Rewrites every outgoing OkHttp request before it continues down the chain. The User-Agent header
 * is replaced with the provider's value, and then each usable entry of a shared header map is
 * applied. A single shared instance is exposed through getInstance().
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPCave;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private static final UserAgentInterceptor instance = new UserAgentInterceptor();

    private UserAgentInterceptor() {
    }

    public static UserAgentInterceptor getInstance() {
        return instance;
    }
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.removeHeader("User-Agent");
        builder.header("User-Agent", UserAgentProvider.userAgent());

        // Map entries are applied after User-Agent, and header() replaces existing values, so a
        // map entry with that name wins.
        Map<String, String> customHeader = DPCave.b;
        if (customHeader != null && !customHeader.isEmpty()) {
            for (Map.Entry<String, String> entry : customHeader.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                // Entries with an empty key or value are skipped.
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    builder.header(k, v);
                }
            }
        }
        return chain.proceed(builder.build());
    }

}
