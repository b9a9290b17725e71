// Stand-in for the content SDK's repackaged OkHttp ResponseBody (proguard.bu.u13ef), over okhttp3.ResponseBody.
package com.bytedance.sdk.dp.proguard.bu;

import java.io.Closeable;
import java.io.IOException;

public final class u13ef implements Closeable {
    final okhttp3.ResponseBody real;

    u13ef(okhttp3.ResponseBody real) {
        this.real = real;
    }

    /** create(type, bytes). */
    public static u13ef ᰐ(u212b type, byte[] content) {
        return new u13ef(okhttp3.ResponseBody.create(content, type == null ? null : type.real));
    }

    /** string. */
    public String ឮ() throws IOException { return real.string(); }
    /** bytes. */
    public byte[] Ặ() throws IOException { return real.bytes(); }
    /** contentType. */
    public u212b ሼ() { return u212b.of(real.contentType()); }

    @Override
    public void close() { real.close(); }
}
