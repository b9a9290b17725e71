package com.bytedance.pangrowthsdk.luckycat.repackage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/** The task-tab client: an OkHttp client with its disk cache and its request interceptors. */
public final class HttpClient {
    final OkHttpClient client;
    final DiskCache cache;
    final List<RequestInterceptor> interceptors;

    HttpClient(Builder builder) {
        client = builder.client.build();
        cache = builder.cache;
        interceptors = new ArrayList<>(builder.interceptors);
    }

    public static final class Builder {
        final OkHttpClient.Builder client = new OkHttpClient.Builder();
        DiskCache cache;
        final List<RequestInterceptor> interceptors = new ArrayList<>();

        public Builder cache(DiskCache cache) {
            this.cache = cache;
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier verifier) {
            client.hostnameVerifier(verifier);
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
            client.sslSocketFactory(factory, trustManager);
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            client.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            client.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            client.writeTimeout(timeout, unit);
            return this;
        }

        public Builder connectionPool(ConnectionPool pool) {
            client.connectionPool(pool);
            return this;
        }

        public Builder addInterceptor(RequestInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
