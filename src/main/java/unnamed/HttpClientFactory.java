package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Makes the content client's requests and holds the one HTTP client they go through. */
public class HttpClientFactory {
    private static volatile OkHttpClient client;

    static OkHttpClient client() {
        if (client == null) {
            synchronized (HttpClientFactory.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    public static FormRequestBuilder create() {
        return new FormRequestBuilder();
    }

    public static ApiRequest createRequest() {
        return create();
    }

    public static ApiRequest newRequest() {
        return create();
    }
}
