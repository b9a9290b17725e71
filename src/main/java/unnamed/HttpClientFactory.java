package unnamed;

import com.bytedance.sdk.dp.core.DevInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Makes the content client's requests; all share one OkHttp client, which sets the user agent and encrypts
 * salted requests and their answers ({@link PartnerCryptoInterceptor}).
 */
public final class HttpClientFactory {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    private final OkHttpClient client = new OkHttpClient().newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor.getInstance())
            .addInterceptor(PartnerCryptoInterceptor.getInstance(DevInfo.sPartner))
            .build();

    private HttpClientFactory() {
    }

    public static HttpClientFactory getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static FormRequestBuilder create() {
        return new FormRequest();
    }

    public static ApiRequest newRequest() {
        return new FormRequest();
    }

    public static ApiRequest createRequest() {
        return new FormRequest();
    }
}
