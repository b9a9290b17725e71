// Stand-in for the content SDK's repackaged OkHttp MediaType (proguard.bu.u212b), over okhttp3.MediaType.
package com.bytedance.sdk.dp.proguard.bu;

public final class u212b {
    final okhttp3.MediaType real;

    u212b(okhttp3.MediaType real) {
        this.real = real;
    }

    /** parse. */
    public static u212b ದ(String type) {
        okhttp3.MediaType m = okhttp3.MediaType.parse(type);
        return m == null ? null : new u212b(m);
    }

    static u212b of(okhttp3.MediaType m) {
        return m == null ? null : new u212b(m);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
