package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Makes the content client's requests; all share one OkHttp client. */
public final class HttpClientFactory {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
    private final com.bytedance.sdk.dp.proguard.bu.u1d20 sdkClient = new com.bytedance.sdk.dp.proguard.bu.u1d20();

    private HttpClientFactory() {
    }

    public static HttpClientFactory getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** The content SDK's repackaged OkHttp client, which the video engine's requests start from. */
    public com.bytedance.sdk.dp.proguard.bu.u1d20 getClient() {
        return sdkClient;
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
