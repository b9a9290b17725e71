// Stand-in for the content SDK's repackaged OkHttp Request (proguard.bu.u1118), over okhttp3.Request.
package com.bytedance.sdk.dp.proguard.bu;

public final class u1118 {
    final okhttp3.Request real;

    u1118(okhttp3.Request real) {
        this.real = real;
    }

    /** url. */
    public t ದ() { return new t(real.url()); }
    /** method. */
    public String ᴟ() { return real.method(); }
    /** header(name). */
    public String ₰(String name) { return real.header(name); }
    /** body. */
    public u20b0 ሼ() { return u20b0.of(real.body()); }
    /** newBuilder. */
    public uca6 ᜡ() { return new uca6(real.newBuilder()); }

    /** Request.Builder. */
    public static final class uca6 {
        final okhttp3.Request.Builder real;

        public uca6() {
            this(new okhttp3.Request.Builder());
        }

        uca6(okhttp3.Request.Builder real) {
            this.real = real;
        }

        /** url(String). */
        public uca6 ሼ(String url) { real.url(url); return this; }
        /** url(HttpUrl). */
        public uca6 Ꮿ(t url) { real.url(url.real); return this; }
        /** header(name, value). */
        public uca6 ᛱ(String name, String value) { real.header(name, value); return this; }
        /** removeHeader(name). */
        public uca6 ష(String name) { real.removeHeader(name); return this; }
        /** post(body). */
        public uca6 ದ(u20b0 body) { real.post(body.real); return this; }
        /** build. */
        public u1118 ଘ() { return new u1118(real.build()); }
    }
}
