package unnamed;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.proguard.bu.u1d20;

import java.util.concurrent.TimeUnit;

/**
 * Makes the content client's requests; all share one OkHttp client, which sets the user agent and encrypts
 * salted requests and their answers ({@link PartnerCryptoInterceptor}).
 */
public final class HttpClientFactory {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    private final u1d20 client = new u1d20().ᄘ()
            .ದ(10, TimeUnit.SECONDS)
            .ଘ(10, TimeUnit.SECONDS)
            .ᜡ(10, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor.getInstance())
            .addInterceptor(PartnerCryptoInterceptor.getInstance(DevInfo.sPartner))
            .ሼ();

    private HttpClientFactory() {
    }

    public static HttpClientFactory getInstance() {
        return INSTANCE;
    }

    public u1d20 getClient() {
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
