// Stand-in for the content SDK's repackaged OkHttp OkHttpClient (proguard.bu.u1d20), over okhttp3.OkHttpClient; interceptors run through okhttp3 chains.
package com.bytedance.sdk.dp.proguard.bu;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class u1d20 {
    final okhttp3.OkHttpClient real;

    public u1d20() {
        this(new okhttp3.OkHttpClient());
    }

    u1d20(okhttp3.OkHttpClient real) {
        this.real = real;
    }

    /** newBuilder. */
    public u20b0 ᄘ() { return new u20b0(real.newBuilder()); }
    /** newCall. */
    public ub18 ₰(u1118 request) { return new ub18(real.newCall(request.real)); }

    /** OkHttpClient.Builder. */
    public static final class u20b0 {
        final okhttp3.OkHttpClient.Builder real;

        public u20b0() {
            this(new okhttp3.OkHttpClient.Builder());
        }

        u20b0(okhttp3.OkHttpClient.Builder real) {
            this.real = real;
        }

        /** connectTimeout. */
        public u20b0 ದ(long time, TimeUnit unit) { real.connectTimeout(time, unit); return this; }
        /** readTimeout. */
        public u20b0 ଘ(long time, TimeUnit unit) { real.readTimeout(time, unit); return this; }
        /** writeTimeout. */
        public u20b0 ᜡ(long time, TimeUnit unit) { real.writeTimeout(time, unit); return this; }

        /** addInterceptor. */
        public u20b0 addInterceptor(final u1f12 interceptor) {
            real.addInterceptor(chain -> interceptor.ದ(new u1f12.uca6() {
                @Override
                public u1118 a() {
                    return new u1118(chain.request());
                }

                @Override
                public u1d1f ದ(u1118 request) throws IOException {
                    return new u1d1f(chain.proceed(request.real));
                }
            }).real);
            return this;
        }

        /** build. */
        public u1d20 ሼ() { return new u1d20(real.build()); }
    }
}
