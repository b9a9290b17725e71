/*
 * OkHttp interceptor that asks the server for gzip. For a response that passes
 * RetrofitClient.isValidResponse and reports Content-Encoding gzip, it replaces the body with the
 * text BytesUtil.bytesToString produces from the body bytes in UTF-8, and drops the
 * Content-Encoding header.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GzipResponseInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        // Because the request names Accept-Encoding itself, OkHttp leaves the body compressed
        // instead of decoding it transparently, which is why the code below handles it.
        Request request = chain.request().newBuilder().header("Accept-Encoding", "gzip").build();
        Response response = chain.proceed(request);

        if (com.zzxy.httplibrary.RetrofitClient.isValidResponse(response) && response.body() != null) {
            if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
                // retrieve gzipped response body
                byte[] gzippedBytes = response.body().bytes();
                // unzip response
                String stringBody = BytesUtil.bytesToString(gzippedBytes, "UTF-8");
                if (!TextUtils.isEmpty(stringBody)) {
                    ResponseBody resp = ResponseBody.create(response.body().contentType(), stringBody);
                    // rebuild response
                    response = response.newBuilder()
                            .body(resp)
                            .removeHeader("Content-Encoding")
                            .build();
                }
            }
        }
        return response;
    }
}
