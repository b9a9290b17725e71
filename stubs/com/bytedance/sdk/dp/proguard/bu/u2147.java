// Stand-in for the content SDK's repackaged OkHttp Headers (proguard.bu.u2147), over okhttp3.Headers.
package com.bytedance.sdk.dp.proguard.bu;

public final class u2147 {
    final okhttp3.Headers real;

    u2147(okhttp3.Headers real) {
        this.real = real;
    }

    /** size. */
    public int ದ() { return real.size(); }
    /** name(i). */
    public String ₰(int i) { return real.name(i); }
    /** value(i). */
    public String ሼ(int i) { return real.value(i); }

    /** Headers.Builder. */
    public static final class uca6 {
        final okhttp3.Headers.Builder real = new okhttp3.Headers.Builder();
    }
}
