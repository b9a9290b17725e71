/*
 * Lazily creates one manager; init then assembles an HTTP client from a disk cache in the
 * context's cache directory, custom hostname and TLS settings, a shared connection pool, an
 * interceptor and fixed timeouts.
 */
package com.bytedance.pangrowthsdk.luckycat.repackage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class HttpClientManager {

    private static volatile HttpClientManager instance;

    private HttpClientManager() {
    }

    /**
     * Double-checked locking: the volatile field makes the constructed instance visible to other
     * threads once it is assigned.
     */
    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        File cacheDir = CacheDirUtils.getCacheDir(context);
        new Handler(Looper.getMainLooper());

        HttpClient.Builder builder = new HttpClient.Builder();
        // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB cache limit.
        builder.cache(new DiskCache(cacheDir, 20971520L));
        builder.hostnameVerifier(DefaultHostnameVerifier.INSTANCE);
        builder.sslSocketFactory(new CustomSslSocketFactory(), CustomSslSocketFactory.TRUST_MANAGER);
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(25L, TimeUnit.SECONDS);
        builder.connectionPool(ConnectionPoolProvider.getInstance().getPool());
        builder.addInterceptor(new DidWaitInterceptor());
        builder.writeTimeout(25L, TimeUnit.SECONDS);

        builder.build();
    }
}
