// Stand-in for the content SDK's repackaged OkHttp RequestBody (proguard.bu.u20b0), over okhttp3.RequestBody.
package com.bytedance.sdk.dp.proguard.bu;

import java.io.IOException;

public class u20b0 {
    final okhttp3.RequestBody real;

    u20b0(okhttp3.RequestBody real) {
        this.real = real;
    }

    static u20b0 of(okhttp3.RequestBody body) {
        if (body == null) return null;
        return body instanceof okhttp3.FormBody ? new u1a08((okhttp3.FormBody) body) : new u20b0(body);
    }

    /** create(type, text). */
    public static u20b0 ದ(u212b type, String content) {
        return new u20b0(okhttp3.RequestBody.create(content, type == null ? null : type.real));
    }

    /** create(type, bytes). */
    public static u20b0 ದ(u212b type, byte[] content) {
        return new u20b0(okhttp3.RequestBody.create(content, type == null ? null : type.real));
    }

    /** contentType. */
    public u212b ᰐ() {
        return u212b.of(real.contentType());
    }

    /** writeTo(buffer). */
    public void Ꮿ(com.bytedance.sdk.dp.proguard.bt.u1d1f buffer) throws IOException {
        real.writeTo(buffer.real);
    }
}
