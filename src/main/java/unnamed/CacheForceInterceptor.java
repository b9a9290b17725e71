/*
 * OkHttp interceptor that lets a request opt into cache-only handling through a marker header,
 * then makes sure the response still carries the caller's original request.
 */
package unnamed;

import java.io.IOException;

import com.zzxy.httplibrary.RetrofitClient;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheForceInterceptor implements Interceptor {
    /**
     * Get Method Cache Force Intercept
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only an exact match of the HEADER value turns the rewrite on; every other request passes
        // through unchanged.
        boolean useCache = "NemoForceuseCache".equals(chain.request().header("HEADER"));
        Request request = chain.request();
        Request sent = request;
        if (useCache) {
            // Rewritten as a GET with no body and FORCE_CACHE, which in OkHttp answers from the
            // cache only and gives 504 when nothing is cached; the other headers carry over.
            sent = request.newBuilder()
                    .method("GET", null)
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(sent);
        // A POST sent as GET comes back with a GET request; if needsRewrite agrees, the response
        // is rebuilt to carry the original POST request.
        if (RetrofitClient.needsRewrite(response) && !request.method().equals(response.request().method())) {
            response = response.newBuilder().request(request).build();
        }
        return response;
    }

}
