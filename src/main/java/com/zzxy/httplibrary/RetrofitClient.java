package com.zzxy.httplibrary;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import unnamed.ResponseDecryptInterceptor;
import unnamed.SignParams;

/**
 * Holds the one HTTP client and Retrofit instance of the app's own server. The server's base URL
 * is the setting {@value #BASE_URL_PROPERTY} (system property), read once at start; it defaults to
 * this machine.
 */
public class RetrofitClient {
    /** Setting: base URL of the app's own server. */
    public static final String BASE_URL_PROPERTY = "walk.api.base";
    /** Base URL used when the setting is absent. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";
    /** Setting: the secrets of key slots 1, 2, 3 of the answer encryption, comma-separated. */
    public static final String SECRETS_PROPERTY = "walk.sign.secrets";
    /** Secrets used when the setting is absent (the stand-in server's defaults). */
    public static final String DEFAULT_SECRETS = "standin-slot-1,standin-slot-2,standin-slot-3";

    private static volatile RetrofitClient instance;

    private final String baseUrl;
    private final OkHttpClient client;
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();
    /** Ad/sign config per slot ("1", "2", "3"), as pushed by the app config. */
    private final Map<String, String[]> adConfig = new HashMap<>();

    private RetrofitClient() {
        baseUrl = readBaseUrl();
        client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseDecryptInterceptor(readKeys()))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // answers reach their callbacks on the main thread, as Retrofit does on Android itself
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(new GsonConverter())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /** Reads the base-URL setting; a value without a trailing slash gets one. */
    public static String readBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /** The key slots from the secrets setting. */
    public static SignParams[] readKeys() {
        String[] secrets = System.getProperty(SECRETS_PROPERTY, DEFAULT_SECRETS).split(",");
        SignParams[] keys = new SignParams[secrets.length];
        for (int i = 0; i < secrets.length; i++) keys[i] = SignParams.fromSecret(secrets[i].trim());
        return keys;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getClient() {
        return client;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T create(Class<T> service) {
        Object proxy = services.get(service);
        if (proxy == null) {
            proxy = retrofit.create(service);
            services.put(service, proxy);
        }
        return (T) proxy;
    }

    /** Stores the config of one slot; later requests of that slot use it. */
    public synchronized void updateAdConfig(String baidu, String tencent, String a, String b, String c, String d, String slot) {
        adConfig.put(slot, new String[]{baidu, tencent, a, b, c, d});
    }

    /** Drops the config of a slot. */
    public synchronized void clearAdConfig(String unused, String slot) {
        adConfig.remove(slot);
    }

    public synchronized String[] getAdConfig(String slot) {
        return adConfig.get(slot);
    }

    /** A response with a 2xx code. */
    public static boolean isValidResponse(Response response) {
        return response != null && response.isSuccessful();
    }

    /** Only successful answers are put into the cache. */
    public static boolean isCacheable(Response response) {
        return response != null && response.code() == 200;
    }

    /** True when the response belongs to a rewritten request (forced-cache GET of a POST). */
    public static boolean needsRewrite(Response response) {
        return response != null && response.request() != null;
    }
}
