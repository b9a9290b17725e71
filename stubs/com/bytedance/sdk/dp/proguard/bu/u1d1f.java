// Stand-in for the content SDK's repackaged OkHttp Response (proguard.bu.u1d1f), over okhttp3.Response.
package com.bytedance.sdk.dp.proguard.bu;

public final class u1d1f {
    final okhttp3.Response real;

    u1d1f(okhttp3.Response real) {
        this.real = real;
    }

    /** code. */
    public int ᛱ() { return real.code(); }
    /** message. */
    public String Ặ() { return real.message(); }
    /** isSuccessful. */
    public boolean ဏ() { return real.isSuccessful(); }
    /** headers. */
    public u2147 क() { return new u2147(real.headers()); }
    /** body. */
    public u13ef ₤() { return real.body() == null ? null : new u13ef(real.body()); }
    /** header(name). */
    public String ᰐ(String name) { return real.header(name); }
    /** header(name, default). */
    public String ሼ(String name, String def) { return real.header(name, def); }
    /** newBuilder. */
    public uca6 ᶠ() { return new uca6(real.newBuilder()); }

    /** Response.Builder. */
    public static final class uca6 {
        final okhttp3.Response.Builder real;

        uca6(okhttp3.Response.Builder real) {
            this.real = real;
        }

        /** body. */
        public uca6 Ꮿ(u13ef body) { real.body(body == null ? null : body.real); return this; }
        /** build. */
        public u1d1f ᛱ() { return new u1d1f(real.build()); }
    }
}
