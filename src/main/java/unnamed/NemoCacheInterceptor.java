package unnamed;

import java.io.IOException;

import com.zzxy.httplibrary.RetrofitClient;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NemoCacheInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean isCacheRequest = "NemoCacheResponse".equals(request.header("HEADER"));
        request = request.newBuilder()
                .removeHeader("HEADER")
                .build();
        Response response = chain.proceed(request);
        if (RetrofitClient.isCacheable(response) && isCacheRequest) {
            // The response's request becomes a body-less GET, for example a POST turns into GET.
            // OkHttp's cache stores only GET responses.
            Request request2 = request.newBuilder().method("GET",null).build();
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + Integer.MAX_VALUE)
                    .request(request2)
                    .build();
        }
        return response;
    }
}
