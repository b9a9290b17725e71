// Stand-in for the content SDK's repackaged OkHttp HttpUrl (proguard.bu.t), over okhttp3.HttpUrl.
package com.bytedance.sdk.dp.proguard.bu;

public final class t {
    final okhttp3.HttpUrl real;

    t(okhttp3.HttpUrl real) {
        this.real = real;
    }

    /** url(). */
    public java.net.URL ᜡ() { return real.url(); }
    /** queryParameter(name). */
    public String क(String name) { return real.queryParameter(name); }
    /** newBuilder(). */
    public a ᱣ() { return new a(real.newBuilder()); }

    /** newBuilder(link): the builder of a URL resolved against this one, or null. */
    public a ᶠ(String link) {
        okhttp3.HttpUrl.Builder b = real.newBuilder(link);
        return b == null ? null : new a(b);
    }

    @Override
    public String toString() { return real.toString(); }

    /** HttpUrl.Builder. */
    public static final class a {
        final okhttp3.HttpUrl.Builder real;

        a(okhttp3.HttpUrl.Builder real) {
            this.real = real;
        }

        /** addQueryParameter. */
        public a ᰐ(String name, String value) { real.addQueryParameter(name, value); return this; }
        /** build. */
        public t ᯁ() { return new t(real.build()); }
    }
}
